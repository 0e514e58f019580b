/*
 * Callback with no arguments, invoked by UpdateEvent when that event executes.
 */
package dravanor.util;

public interface UpdateHandler
{
    public void Update();
}
