/*
 * Activity that only inflates activity_consultar_pagamentos on creation and adds no behaviour of
 * its own.
 */
package com.dravatec.dravatec.Fragments.Pagamentos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravatec.dravatec.R;

public class ConsultarPagamentos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultar_pagamentos);
    }
}
