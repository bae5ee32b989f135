/*
 * Callback contract reporting typed-constraint validity and delivering filtered items for display.
 */
package com.dalvebex.model.user_info.filter;

import java.util.List;

public interface FilterResultViewer<T> {

    void validConstraintTyped();

    void invalidConstraintTyped();

    void showFiltered(List<T> showList);
}
