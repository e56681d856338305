package app.model.data;

/**
 * An item that an ItemKey names.
 */
public interface Item {
}
