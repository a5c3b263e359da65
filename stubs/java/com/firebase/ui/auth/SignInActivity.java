// Stand-in for FirebaseUI Auth's sign-in flow (a sign-in service, not served): a plain screen,
// built in code, where the user types an e-mail. "Ingresar" signs the FirebaseAuth stand-in in
// with it and returns RESULT_OK with an IdpResponse; back returns RESULT_CANCELED without one.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class SignInActivity extends Activity {
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Ingreso");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText email = new EditText(this);
        email.setId(android.R.id.input);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        Button ingresar = new Button(this);
        ingresar.setId(android.R.id.button1);
        ingresar.setText("Ingresar");
        ingresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = email.getText().toString().trim();
                if (address.isEmpty()) {
                    email.setError("Ingresa tu email");
                    return;
                }
                FirebaseAuth.getInstance().signIn(address);
                setResult(RESULT_OK, IdpResponse.toIntent(address));
                finish();
            }
        });
        layout.addView(email);
        layout.addView(ingresar);
        setContentView(layout);
    }
}
