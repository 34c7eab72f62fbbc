/*
 * Displays one bank's name, logo and two phone numbers, all taken from the extras of the starting
 * intent: bankName, image, enquiry and customer. Tapping a number opens the dialer with that
 * number filled in. The image extra is a drawable's name, turned into a resource id at run time,
 * and the back arrow just finishes the activity.
 */
package fenratec.mobnum.track.montage.llc.bankservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import fenratec.mobnum.track.montage.llc.R;

/** Shows a bank's balance-enquiry and customer-care numbers; tapping one opens the dialer on it. */
public class CheckBankBalance extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_balance);
        // The image extra is looked up below by name, for example "bank_of_baroda", among this
        // package's drawables; getIdentifier yields 0 when no drawable has that name.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.bank_name)).setText(intent.getStringExtra("bankName"));
        ((ImageView) findViewById(R.id.bank_logo)).setImageResource(
                getResources().getIdentifier(intent.getStringExtra("image"), "drawable", getPackageName()));
        showNumber(R.id.enquiry_number, intent.getStringExtra("enquiry"));
        showNumber(R.id.customer_number, intent.getStringExtra("customer"));
        findViewById(R.id.Iv_back5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call:
     * "8468001111" becomes tel:8468001111.
     */
    private void showNumber(int viewId, final String number) {
        TextView numberView = (TextView) findViewById(viewId);
        numberView.setText(number);
        numberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }
        });
    }
}
