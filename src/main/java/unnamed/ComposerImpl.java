/*
 * Records a composition as one flat ArrayList in which each group is a Group marker followed by
 * its remembered values and nested groups, so a whole group can be skipped or cut out by its size.
 * compose rewinds the cursor and replays the content. startGroup and endGroup keep a stack of open
 * group starts, and resize adds every insertion or removal to each open group. Values and nodes
 * are read and written at the cursor, so calls must come in the same nested order on every pass,
 * with each start matched by its end.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Composer over a positional slot list. The first composition inserts: each group leaves a start
 * marker and the values remembered in it; recomposition walks the same list, reuses what matches
 * and replaces a group whose key changed. Nodes are created through their factory, recorded on the
 * applier (if any) and configured with apply. The obfuscated names (b0, R, U, ...) and the field
 * pairs inserting/S and groupKey/T are the same members under the names other callers use.
 */
public abstract class ComposerImpl extends ContinuationState {
    /** Start marker of a group in the slot list; size counts it and everything inside. */
    static final class Group {
        final int key;
        int size;

        Group(int key) {
            this.key = key;
        }
    }

    public final ArrayList<Object> slots = new ArrayList<>();
    public ListWriter applier;
    public ValuesView locals = new ValuesView(Storage.EMPTY, 0);
    public boolean inserting;
    public boolean S;
    /**
     * Running hash of the open group keys; T always mirrors it. startGroup rotates left by 3 and
     * xors the key in, and endGroup xors the key back out and rotates right, so closing a group
     * restores the earlier value. Starting from 0, key 100 gives 100, then key 125 gives 861, and
     * ending 125 returns to 100.
     */
    public long groupKey;
    public long T;
    public boolean invalidated;
    public boolean forceRecompose;
    private int index;
    private int insertDepth = -1;
    private final ArrayList<Integer> groupStack = new ArrayList<>();
    private final ArrayList<RecomposeScopeImpl> scopeStack = new ArrayList<>();
    private final ArrayList<Object> nodeStack = new ArrayList<>();
    private int readIndex = -1;

    public ComposerImpl(ListWriter applier) {
        this.applier = applier;
    }

    private void setInserting(boolean value) {
        inserting = S = value;
    }

    private void resize(int delta) {
        // Every open group encloses the cursor, so each one grows or shrinks by the same delta;
        // groups that have already ended are off the stack.
        for (int start : groupStack) {
            ((Group) slots.get(start)).size += delta;
        }
    }

    /** Runs content as the whole composition: inserting the first time, reusing after that. */
    public void compose(BinaryOperation content) {
        index = 0;
        groupStack.clear();
        // An empty list means the first composition, so everything is inserted; otherwise
        // forceRecompose makes every group run.
        setInserting(slots.isEmpty());
        insertDepth = inserting ? 0 : -1;
        forceRecompose = !inserting;
        invalidated = false;
        startGroup(100);
        content.invoke(this, Integer.valueOf(inserting ? 0 : 1));
        endGroup(false);
        forceRecompose = false;
    }

    public void startGroup(int key) {
        if (!inserting && index < slots.size() && slots.get(index) instanceof Group) {
            Group old = (Group) slots.get(index);
            // Example: an old marker at 4 with size 3 and another key; slots 4 to 6 are removed,
            // every enclosing group shrinks by 3, and insertion starts at the current depth.
            if (old.key != key) {
                // The key changed: the old group goes and a new one is inserted in its place.
                slots.subList(index, index + old.size).clear();
                resize(-old.size);
                setInserting(true);
                insertDepth = groupStack.size();
            }
        } else if (!inserting) {
            setInserting(true);
            insertDepth = groupStack.size();
        }
        if (inserting) {
            slots.add(index, new Group(key));
            // resize runs before the start is pushed, so enclosing groups count the new marker;
            // endGroup later sets the group's own size.
            resize(1);
        }
        groupStack.add(index++);
        groupKey = T = Long.rotateLeft(groupKey, 3) ^ key;
    }

    public void endGroup(boolean isNode) {
        int start = groupStack.remove(groupStack.size() - 1);
        Group group = (Group) slots.get(start);
        // Example: start 2, old size 6 and index 5; slots 5 to 7 are removed, and resize subtracts
        // 3 from the enclosing groups.
        if (!inserting && index < start + group.size) {
            // Fewer slots were used this time: the rest of the old group goes.
            slots.subList(index, start + group.size).clear();
            resize(index - start - group.size);
        }
        group.size = index - start;
        groupKey = T = Long.rotateRight(groupKey ^ group.key, 3);
        // insertDepth holds the stack size from before the group that began insertion was pushed,
        // so insertion stops once that group closes.
        if (inserting && groupStack.size() <= insertDepth) {
            setInserting(false);
            insertDepth = -1;
        }
    }

    public void q(boolean isNode) {
        if (isNode) {
            finishNode(true);
        } else {
            endGroup(false);
        }
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void a0(int key) {
        startGroup(key);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void endReplaceableGroup(boolean isNode) {
        endGroup(isNode);
    }

    /**
     * The first slot of a restart group keeps its RecomposeScopeImpl, created once on insertion
     * and read back on later passes.
     */
    public ComposerImpl startRestartGroup(int key) {
        startGroup(key);
        Object scope = rememberedValue();
        if (scope == Composer.EMPTY) {
            scope = new RecomposeScopeImpl(this);
            updateRememberedValue(scope);
        }
        scopeStack.add((RecomposeScopeImpl) scope);
        return this;
    }

    public ComposerImpl b0(int key) {
        return startRestartGroup(key);
    }

    public RecomposeScopeImpl endRestartGroup() {
        RecomposeScopeImpl scope = scopeStack.remove(scopeStack.size() - 1);
        endGroup(false);
        return scope;
    }

    public RecomposeScopeImpl s() {
        return endRestartGroup();
    }

    /** Whether a group must run: when forced, changed, inserting or recomposing everything. */
    public boolean R(int force, boolean changed) {
        return force != 0 || changed || inserting || forceRecompose;
    }

    public boolean shouldRun(int force, boolean changed) {
        return R(force, changed);
    }

    public void skipToGroupEnd() {
        int start = groupStack.get(groupStack.size() - 1);
        // When reusing, size counts the marker and all slots of the group, so the cursor lands
        // just past it and the following endGroup removes nothing.
        index = start + ((Group) slots.get(start)).size;
    }

    public void U() {
        skipToGroupEnd();
    }

    public void skip() {
        skipToGroupEnd();
    }

    public Object rememberedValue() {
        // A Group marker at the cursor belongs to a nested group rather than this one, so it reads
        // as EMPTY and the cursor does not move.
        if (inserting || index >= slots.size() || slots.get(index) instanceof Group) {
            readIndex = -1;
            return Composer.EMPTY;
        }
        readIndex = index + 1;
        return slots.get(index++);
    }

    public Object M() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        // The value is inserted unless the cursor sits right after a value that was just read.
        // Example: a reuse pass reads slot 5, so index and readIndex are both 6 and slot 5 is
        // overwritten. After an EMPTY read, readIndex is -1, so the value is inserted at the
        // cursor and the open groups grow.
        if (inserting || index != readIndex || slots.get(index - 1) instanceof Group) {
            slots.add(index++, value);
            resize(1);
        } else {
            slots.set(index - 1, value);
        }
    }

    public void j0(Object value) {
        updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous != Composer.EMPTY && ValueUtils.areEqual(previous, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(int value) {
        return changed(Integer.valueOf(value));
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changed(value);
    }

    /** The value of a composition local: the one provided here, else its default. */
    public Object consume(StateHolderFactory local) {
        State state = (State) locals.get(local);
        return (state != null ? state : local.getState()).get(locals);
    }

    public ValuesView l() {
        return locals;
    }

    public LocalValues currentLocals() {
        return new LocalValues(locals);
    }

    /** Opens the group of a node; createNode or useNode follows. */
    public void beginNode() {
        startGroup(125);
    }

    public void d0() {
        beginNode();
    }

    public void insertNode(KeyType factory) {
        Object node = factory.invoke();
        // The node becomes the first slot of its group, which is where reuseNode reads it back.
        updateRememberedValue(node);
        nodeStack.add(node);
        if (applier != null) {
            applier.insertNode(node);
            applier.startGroup();
        }
    }

    public void k(KeyType factory) {
        insertNode(factory);
    }

    public void reuseNode() {
        nodeStack.add(rememberedValue());
    }

    public void m0() {
        reuseNode();
    }

    public void finishNode(boolean isNode) {
        Object node = nodeStack.remove(nodeStack.size() - 1);
        // Only an inserted node opened a level on the applier, so only then is that level closed.
        if (applier != null && node != null && inserting) {
            applier.endGroup();
        }
        endGroup(true);
    }

    /** Applies block(node, value) to the current node when inserting or when value changed. */
    public void apply(Object value, BinaryOperation block) {
        // changed runs first, so the value takes a slot on every pass and the later slots stay
        // aligned; on the first pass inserting forces the block.
        if (changed(value) || inserting) {
            block.invoke(nodeStack.get(nodeStack.size() - 1), value);
        }
    }

    /** Runs block on the current node when it is reused. */
    public void update(Function1 block) {
        if (!inserting) {
            block.invoke(nodeStack.get(nodeStack.size() - 1));
        }
    }
}
