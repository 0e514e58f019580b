/*
 * Receives exceptions that ExceptionManager passes on instead of printing them.
 */
package dravanor.util;

public interface ExceptionHandler
{
    public void HandleException(Exception e);
}
