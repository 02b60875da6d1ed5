/*
 * Class extending a_2 parameterised by itself, with one static mutable field.
 */
package m8;

public class d_2 extends a_2<d_2> {
    public static d_2 A;
}
