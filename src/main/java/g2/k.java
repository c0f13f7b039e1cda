package g2;

public final class k extends f {
    public final transient m d;
    public final transient l e;

    public k(m map, l keys) {
        this.d = map;
        this.e = keys;
    }

    @Override
    public final int b(Object[] target) {
        return this.e.b(target);
    }

    @Override
    public final boolean contains(Object object) {
        // Membership asks the map directly. A key counts only when its lookup returns non-null.
        return this.d.get(object) != null;
    }

    @Override
    public final d g() {
        throw null;
    }

    @Override
    public final p_2 iterator() {
        return this.e.listIterator(0);
    }

    @Override
    public final int size() {
        // Size is read from the map's field, not from the key list.
        return this.d.f_2;
    }
}
