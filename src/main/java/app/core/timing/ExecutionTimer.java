/*
 * Measures elapsed time with System.nanoTime from construction until report is called, labelled
 * for logging.
 */
package app.core.timing;

public final class ExecutionTimer
{
    public final String label;
    public long startTime;
    public long endTime;

    public ExecutionTimer(final String label)
    {
        this.label = label;
        this.startTime = System.nanoTime();
    }

    public String report()
    {
        this.endTime = System.nanoTime();

        // Integer division truncates, so 1,999,999 ns reports 1ms, and repeated calls all measure
        // from the same start.
        return String.format(
            "### Timing: %s # Result: %dms ###",
            this.label,
            (this.endTime - this.startTime) / 1000000
        );
    }
}
