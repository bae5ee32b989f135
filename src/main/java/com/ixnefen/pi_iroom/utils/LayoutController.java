/*
 * Declares a single deprecated method returning an untyped Object built from a type, uid and
 * veName.
 */
package com.ixnefen.pi_iroom.utils;

import com.google.j2objc.annotations.ObjectiveCName;

@Deprecated
public interface LayoutController {

    @Deprecated
    @ObjectiveCName("createWindowContainer:uid:veName:")
    Object createWindowContainer(String type, String uid, String veName);
}
