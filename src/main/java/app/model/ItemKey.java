/*
 * Immutable AutoValue pair of an Item and its String label, compared by value.
 */
package app.model;

import app.model.data.Item;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ItemKey {
    public abstract Item getKey();

    public abstract String getLabel();
}
