/*
 * Holds three keys, fixed at construction as first, second and third.
 */
package unnamed;

public final class KeySet {

    public final Key second, first, third;

    public KeySet(Key first, Key second, Key third) {
        this.first = first;
        this.third = third;
        this.second = second;
    }

}
