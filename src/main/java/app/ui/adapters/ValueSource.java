/*
 * Contract for an object that exposes a typed value and a name.
 */
package app.ui.adapters;

public interface ValueSource<T> {
    public T getValue();

    String getName();
}
