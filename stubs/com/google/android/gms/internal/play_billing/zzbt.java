// Stand-in for com.google.android.gms.internal.play_billing.zzbt (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** An unchangeable list: zzk() the empty one, zzj() a copy. */
public final class zzbt<E> extends AbstractList<E> {
    private static final zzbt<Object> EMPTY = new zzbt<>(Collections.emptyList());
    private final List<E> items;

    private zzbt(List<E> items) { this.items = items; }

    @SuppressWarnings("unchecked")
    public static <E> zzbt<E> zzk() { return (zzbt<E>) EMPTY; }

    public static <E> zzbt<E> zzj(Collection<? extends E> items) { return new zzbt<>(new ArrayList<>(items)); }

    @Override
    public E get(int index) { return items.get(index); }

    @Override
    public int size() { return items.size(); }
}
