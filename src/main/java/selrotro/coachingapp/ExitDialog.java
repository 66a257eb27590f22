/*
 * Shows a modal message dialog whose only way out is its button, which closes the dialog and then
 * finishes the calling activity together with the activities below it in its task that share its
 * affinity.
 */
package selrotro.coachingapp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ExitDialog {
    public void showDialog(final Activity activity, String msg, String btnTxt){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and touches outside cannot close it, so the button set up below is the
        // single exit.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.abc_dialog_screen);

        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        ImageView image = dialog.findViewById(R.id.image_dialog);
        image.setImageResource(R.drawable.wifi6);

        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setText(btnTxt);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finishAffinity();
            }
        });

        dialog.show();
    }


}
