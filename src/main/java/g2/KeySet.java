/*
 * Presents a RegularImmutableMap's keys as a set: size comes from the map, iteration and array
 * copies walk the keys list, and membership asks the map.
 */
package g2;

public final class KeySet extends ImmutableSet {
    public final transient RegularImmutableMap map;
    public final transient KeysOrValuesAsList list;

    public KeySet(RegularImmutableMap map, KeysOrValuesAsList keys) {
        this.map = map;
        this.list = keys;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        return this.list.copyIntoArray(target);
    }

    @Override
    public final boolean contains(Object object) {
        // Null, or a key mapped to null, counts as absent.
        return this.map.get(object) != null;
    }

    @Override
    public final ImmutableList asList() {
        throw null;
    }

    @Override
    public final UnmodifiableListIterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
