/*
 * Formats values with thousands grouping and a count of decimal places that is fixed once, in the
 * constructor.
 */
package formatter;

import java.text.DecimalFormat;

public class FixedDecimalFormatter extends ValueFormatter {

    public DecimalFormat decimalFormat;

    public int decimalPlaces;


    /**
     * Constructor. Specify the number of decimal places the value should have.
     *
     */
    public FixedDecimalFormatter(int digits) {

        decimalPlaces = digits;

        // The point goes in only before the first zero, so 3 places gives ".000" and 0 places
        // prints whole numbers.
        StringBuffer b = new StringBuffer();

        for (int i = 0; i < decimalPlaces; i++) {

            if (i == 0)
                b.append(".");

            b.append("0");
        }

        String format = "###,###,###,##0" + b.toString();
        decimalFormat = new DecimalFormat(format);
    }

    @Override
    public String formatValue(float value) {
        return decimalFormat.format(value);
    }
}
