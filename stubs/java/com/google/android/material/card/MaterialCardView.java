// Stand-in for material's MaterialCardView: a card.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialCardView extends b.e.c.a_2 {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
