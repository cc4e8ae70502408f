package com.quasavel.ramadhanmodformcpe.util;

import java.util.Objects;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public class SingleEvent<T> {
    public final T content;

    public SingleEvent(T content) {
        this.content = content;
    }

    /**
     * Starts false, and consume() flips it so that only the first call ever gets the content back.
     */
    public boolean consumed;

    /**
     * Returns the content and prevents its use again.
     */
    public final T consume() {
        Object value;
        if (consumed) {
            value = null;
        } else {
            consumed = true;
            value = content;
        }
        return (T) value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SingleEvent)) return false;
        T content0 = this.content;
        SingleEvent single = (SingleEvent) other;
        // Equality includes the consumed flag, so the same content compares unequal once one copy
        // has been consumed.
        return Objects.equals(content0, single.content) && consumed == single.consumed;
    }

}
