/*
 * Gates a start button behind a policy checkbox. The checkbox listener stores its state in the
 * field checked and recolours the frame around the button. The button's click handler reads that
 * field and only then opens the configuration screen for a result. Until the box is ticked, a tap
 * on the button does nothing.
 */
package com.quadera.mypopappresto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

public class ActivityPoliticaPopAppGo extends AppCompatActivity  {
    /**
     * Written only by the checkbox listener and read only by the button handler; it starts false,
     * so the button stays inert until the first tick.
     */
    private boolean checked=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politica_pop_app_go);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final AppCompatButton button=findViewById(R.id.buttonEmpezar);
        final FrameLayout frameBtOk = findViewById(R.id.frameButtonEmpezar);


        final AppCompatCheckBox box=findViewById(R.id.checkboxPolitica);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while unchecked is ignored silently, with no message shown.
                if (checked){
                    // Request code 3 identifies this launch when a result comes back to this
                    // activity.
                    startActivityForResult(new Intent(ActivityPoliticaPopAppGo.this,ActivityConfigPopAppGo.class),3);

                }
            }
        });


        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked=isChecked;
                // The frame colour mirrors the checkbox: pink when ticked, grey when cleared.
                if (isChecked) {
                    frameBtOk.setBackgroundColor(getResources().getColor(R.color.colorPink));
                } else {
                    frameBtOk.setBackgroundColor(getResources().getColor(R.color.gris));
                }

            }
        });



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
