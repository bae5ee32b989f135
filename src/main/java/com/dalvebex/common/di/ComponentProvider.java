package com.dalvebex.common.di;

/**
 * Implemented by hosts that hand their component to the fragments they hold.
 */
public interface ComponentProvider<C> {
    C getComponent();
}
