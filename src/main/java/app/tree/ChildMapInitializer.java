/*
 * Lazily builds a node's child lookup map when a kotlin Lazy invokes it. Modes 0 and 2 key each
 * child by name, while mode 1 and any other mode key it by index. Children come from
 * node.children() and are cast to ValueNode, so every child must implement it. Map order follows
 * the children iterator. A later child with the same key replaces the earlier value but keeps the
 * first position.
 */
package app.tree;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Builds the child maps of a {@link TreeNode}: modes 0 and 2 key by name, the others by index.
 */
public final class ChildMapInitializer implements Function0 {

    public final int mode;
    public final TreeNode node;

    /**
     * The mode picks the key kind: TreeNode passes 2 and 3 from its no-arg constructor and 0 and 1
     * from its other constructor.
     */
    public ChildMapInitializer(TreeNode node, int mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Iterable children = node.children();
                // Capacity comes from S4 helpers given the children and 10, then is raised to at
                // least 16.
                int capacity = S4.F_2.o(S4.t_2.g(children, 10));
                if (capacity < 16) capacity = 16;
                Map acc = new LinkedHashMap(capacity);
                for (Iterator iterator = children.iterator(); iterator.hasNext(); ) {
                    Object element = iterator.next();
                    String name = ((ValueNode) element).getName();
                    // Every null name maps to the same key, so among unnamed children only the
                    // last one stays in the map.
                    if (name == null) name = "";
                    acc.put(name, element);
                }
                return acc;
            }
            case 1: {
                Iterable children = node.children();
                int capacity = S4.F_2.o(S4.t_2.g(children, 10));
                if (capacity < 16) capacity = 16;
                Map acc = new LinkedHashMap(capacity);
                for (Iterator iterator = children.iterator(); iterator.hasNext(); ) {
                    Object element = iterator.next();
                    Integer index = ((ValueNode) element).getIndex();
                    // A null index maps to Integer.MIN_VALUE, so unindexed children collide. For
                    // example, indices null, 2, null give two entries, MIN_VALUE and 2, with the
                    // third child under MIN_VALUE.
                    int key = index != null ? index.intValue() : Integer.MIN_VALUE;
                    acc.put(key, element);
                }
                return acc;
            }
            case 2: {
                Iterable children = node.children();
                int capacity = S4.F_2.o(S4.t_2.g(children, 10));
                if (capacity < 16) capacity = 16;
                Map acc = new LinkedHashMap(capacity);
                for (Iterator iterator = children.iterator(); iterator.hasNext(); ) {
                    Object element = iterator.next();
                    String name = ((ValueNode) element).getName();
                    if (name == null) name = "";
                    acc.put(name, element);
                }
                return acc;
            }
            default: {
                Iterable children = node.children();
                int capacity = S4.F_2.o(S4.t_2.g(children, 10));
                if (capacity < 16) capacity = 16;
                Map acc = new LinkedHashMap(capacity);
                for (Iterator iterator = children.iterator(); iterator.hasNext(); ) {
                    Object element = iterator.next();
                    Integer index = ((ValueNode) element).getIndex();
                    int key = index != null ? index.intValue() : Integer.MIN_VALUE;
                    acc.put(key, element);
                }
                return acc;
            }
        }
    }
}
