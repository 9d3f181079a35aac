/*
 * Formats values with thousands grouping and a fixed count of decimal places; setDecimals replaces
 * the DecimalFormat, so the count can change after construction.
 */
package formatter;

import java.text.DecimalFormat;

public class AdjustableDecimalFormatter extends ValueFormatter {

    public DecimalFormat decimalFormat;


    public AdjustableDecimalFormatter(int digits) {

        setDecimals(digits);
    }

    @Override
    public String formatValue(float value) {
        return decimalFormat.format(value);
    }

    public void setDecimals(int digits) {

        // Two digits gives ".00", so 1234.5 prints as "1,234.50"; zero or negative digits add no
        // point and values print as whole numbers.
        StringBuffer b = new StringBuffer();

        for (int i = 0; i < digits; i++) {

            if (i == 0)
                b.append(".");

            b.append("0");
        }

        String format = "###,###,###,##0" + b.toString();
        decimalFormat = new DecimalFormat(format);
    }
}
