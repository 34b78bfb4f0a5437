package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the loading button library, which no registry serves: a plain Button that shows each
 * state as its text and colour.
 */
public class LoadingButton extends Button {

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        show("A enviar...", Color.GRAY);
    }

    public void loadingSuccessful() {
        show("Enviado", Color.rgb(0, 128, 0));
    }

    public void loadingFailed() {
        show("Falhou", Color.RED);
    }

    private void show(String text, int color) {
        setText(text);
        setBackgroundColor(color);
        setTextColor(Color.WHITE);
    }
}
