package com.dalvebex.common.di;

/**
 * Implemented by hosts (activities) whose fragments inject from the host's component.
 */
public interface HasComponent<C> {
    C getComponent();
}
