package com.talsanix.safety.widget.draglayout;

/**
 * Adapter of a DragGridView: moves the item at starPosition to endPosition when a dragged cell
 * passes over another one.
 */
public interface DragAdapterInterface {
    void reOrder(int starPosition, int endPosition);
}
