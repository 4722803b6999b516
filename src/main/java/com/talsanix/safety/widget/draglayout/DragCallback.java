package com.talsanix.safety.widget.draglayout;

/**
 * Told when a DragGridView drag starts (the picked position) and ends (the position it was dropped at).
 */
public interface DragCallback {
    void startDrag(int position);

    void endDrag(int position);
}
