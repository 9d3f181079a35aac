/*
 * Base for chart value formatters; by default getFormattedValue ignores the entry and calls
 * formatValue.
 */
package formatter;

import chart.ChartEntry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value, ChartEntry entry) {
        return formatValue(value);
    }

    public abstract String formatValue(float value);
}
