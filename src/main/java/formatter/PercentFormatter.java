/*
 * Formats values with one decimal place and grouping, adding a percent sign only when the linked
 * pie chart shows percent values.
 */
package formatter;

import chart.ChartEntry;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {

    public DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0");
    public PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String formatValue(float value) {
        return decimalFormat.format(value) + " %";
    }

    @Override
    public String getFormattedValue(float value, ChartEntry entry) {
        // A null chart, or one showing raw values, gets the number alone: 12.34 gives "12.3" here
        // and "12.3 %" in the other branch.
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return formatValue(value);
        } else {
            return decimalFormat.format(value);
        }
    }
}
