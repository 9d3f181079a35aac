/*
 * Stores a drawable's shared state as two int fields, copied from another state when one is given.
 * newDrawable builds a zai on this state, and zaa is returned as the changing configurations.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

final class zah extends Drawable.ConstantState {
    public int zaa;
    public int zab;

    public zah(zah drawableState) {
        if (drawableState != null) {
            this.zaa = drawableState.zaa;
            this.zab = drawableState.zab;
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new zai(this);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.zaa;
    }
}
