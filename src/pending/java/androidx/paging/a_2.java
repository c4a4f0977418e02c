/*
 * Forwards change callbacks from a diff of two paged lists to the wrapped native__2, shifting
 * every position by the current leading placeholder count. When rows are removed or inserted at
 * the start or end of the items, it reports some of them as changes with an item-to-placeholder or
 * placeholder-to-item payload, so the outer row count follows the new list's placeholders. new__4,
 * try__4 and case__4 are running counts of leading placeholders, trailing placeholders and items,
 * seeded from the old list. else__4 and goto__3 record the last conversion at each end, and a
 * conversion in one direction blocks the opposite one at that end.
 */
package androidx.paging;

public final class a_2<T> implements androidx.recyclerview.widget.native__2 {

    public final instanceof__2<T> do__5;

    public final instanceof__2<T> if__4;

    public final androidx.recyclerview.widget.native__2 for__4;

    // placeholders before the items
    public int new__4;

    // placeholders after the items
    public int try__4;

    public int case__4;

    // last conversion at the front: 1 none, 2 items to placeholders, 3 placeholders to items
    public int else__4;

    // last conversion at the end, same values as else__4
    public int goto__3;

    public a_2(final instanceof__2<T> oldList,
            final instanceof__2<T> newList, final androidx.recyclerview.widget.native__2 callback) {
        this.do__5 = oldList;
        this.if__4 = newList;
        this.for__4 = callback;
        // These counts start from the old list, and each callback below updates them so later
        // positions stay correct.
        this.new__4 = oldList.for__4();
        this.try__4 = oldList.new__4();
        this.case__4 = oldList.if__4();
        // A value of 1 means no conversion has happened yet at either end.
        this.else__4 = 1;
        this.goto__3 = 1;
    }

    @Override
    public final void if__4(final int position, final int count) {
        boolean computedChanges = false;
        // This branch handles a removal that reaches the end of the items, unless that end has
        // already turned placeholders into items.
        if (position + count >= this.case__4 && this.goto__3 != 3) {
            computedChanges = true;
            // Rows the new list still needs as trailing placeholders are kept; for example, 5
            // wanted, 2 current and count 4 gives min(3, 4) = 3 converted rows and 1 removed row.
            final int setPlaceholders = Math.max(0, Math.min(this.if__4.new__4() - this.try__4,
                    count));
            final int conversions = count - setPlaceholders;
            if (setPlaceholders > 0) {
                this.goto__3 = 2;
                /* removed items at the end that the new list still counts become placeholders,
                the rest is removed */
                this.for__4.for__4(position + this.new__4,
                        DiffingChangePayload.ITEM_TO_PLACEHOLDER, setPlaceholders);
                // The converted rows now count as trailing placeholders, so later end-of-list
                // checks see them.
                this.try__4 += setPlaceholders;
            }
            if (conversions > 0) {
                // Real removals start after the converted rows, hence the added setPlaceholders
                // offset.
                this.for__4.if__4(position + setPlaceholders + this.new__4,
                        conversions);
            }
        }

        if (!computedChanges) {
            // A removal away from position 0, or after the front has already turned placeholders
            // into items, is passed on with only the shift.
            if (position > 0 || this.else__4 == 3) {
                this.for__4.if__4(position + this.new__4, count);
            } else {
                // At the front, the new list's extra leading placeholders are kept as rows; for
                // example, 4 wanted, 1 current and count 5 gives 3 converted rows and 2 removed
                // rows.
                final int setPlaceholders = Math.max(0, Math.min(this.if__4.for__4() - this.new__4,
                        count));
                final int conversions = count - setPlaceholders;
                // The removal comes first, so the rows still to convert then sit right at the
                // current leading offset.
                if (conversions > 0) {
                    this.for__4.if__4(0 + this.new__4, conversions);
                }
                if (setPlaceholders > 0) {
                    this.else__4 = 2;
                    this.for__4.for__4(0 + this.new__4, DiffingChangePayload.ITEM_TO_PLACEHOLDER,
                            setPlaceholders);
                    // The leading offset grows only after both callbacks, because both used the
                    // old offset.
                    this.new__4 += setPlaceholders;
                }
            }
        }

        // The item count drops by the whole range, whether its rows were converted or removed.
        this.case__4 -= count;
    }

    @Override
    public final void do__5(final int position, final int count) {
        boolean computedChanges = false;
        // This branch handles an insertion at or past the end of the items, unless that end has
        // already turned items into placeholders.
        if (position >= this.case__4 && this.goto__3 != 2) {
            computedChanges = true;
            // Trailing placeholders are reused first; for example, 3 trailing placeholders and an
            // insert of 5 give 3 changed rows and 2 inserted rows.
            final int setPlaceholders = Math.min(this.try__4, count);
            final int conversions = count - setPlaceholders;
            if (setPlaceholders > 0) {
                this.goto__3 = 3;
                this.for__4.for__4(position + this.new__4,
                        DiffingChangePayload.PLACEHOLDER_TO_ITEM, setPlaceholders);
                this.try__4 -= setPlaceholders;
            }
            if (conversions > 0) {
                // Inserted rows go after the reused placeholders, hence the setPlaceholders
                // offset.
                this.for__4.do__5(position + setPlaceholders + this.new__4,
                        conversions);
            }
        }

        if (!computedChanges) {
            // An insertion away from the front, or after the front has turned items into
            // placeholders, is a plain shifted insert.
            if (position > 0 || this.else__4 == 2) {
                this.for__4.do__5(position + this.new__4, count);
            } else {
                // At the front, the last leading placeholders before the items become items; for
                // example, 4 leading and an insert of 6 change rows 0 to 3 and then insert 2 rows
                // at 0.
                final int setPlaceholders = Math.min(this.new__4, count);
                final int conversions = count - setPlaceholders;
                if (setPlaceholders > 0) {
                    this.else__4 = 3;
                    // The converted rows sit directly before the item start, so the change begins
                    // setPlaceholders rows before new__4.
                    this.for__4.for__4(0 - setPlaceholders + this.new__4,
                            DiffingChangePayload.PLACEHOLDER_TO_ITEM, setPlaceholders);
                    this.new__4 -= setPlaceholders;
                }
                if (conversions > 0) {
                    this.for__4.do__5(0 + this.new__4, conversions);
                }
            }
        }

        // The item count grows by the whole range, whether its rows were converted or inserted.
        this.case__4 += count;
    }

    @Override
    public final void new__4(final int fromPosition, final int toPosition) {
        // Moves only need the leading-placeholder shift, because they never cross placeholders.
        this.for__4.new__4(fromPosition + this.new__4,
                toPosition + this.new__4);
    }

    @Override
    public final void for__4(final int position, final Object payload, final int count) {
        // Content changes pass their payload through unchanged and only need the leading shift.
        this.for__4.for__4(position + this.new__4, payload, count);
    }
}
