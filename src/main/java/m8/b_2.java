/*
 * Interface of five boolean queries, one of which compares against another b_2, and three void
 * actions.
 */
package m8;

public interface b_2 {

    public boolean a();

    public void clear();

    public void f();

    public boolean g(b_2 other);

    public boolean i();

    public boolean isRunning();

    public void k();

    public boolean l();
}
