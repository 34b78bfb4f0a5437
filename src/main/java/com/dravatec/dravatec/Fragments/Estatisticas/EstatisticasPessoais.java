/*
 * Activity that only inflates activity_estatisticas_pessoais on creation and adds no behaviour of
 * its own.
 */
package com.dravatec.dravatec.Fragments.Estatisticas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravatec.dravatec.R;

public class EstatisticasPessoais extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estatisticas_pessoais);
    }
}
