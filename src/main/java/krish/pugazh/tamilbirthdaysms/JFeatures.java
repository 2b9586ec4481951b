/*
 * Builds and shows a dialog for the given activity with a version header styled by spans, followed
 * by a white feature list, placed in the features layout and given a Tamil title. Nothing is kept
 * between calls; each call inflates a fresh view and builds a new dialog.
 */
package krish.pugazh.tamilbirthdaysms;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class JFeatures
{
	public void show(final Activity activity)//initializing dialogue always accept activity object
	{
		
		View v=null;
		TextView tv=null;
		try
		{
			LayoutInflater inf=activity.getLayoutInflater();
			// If inflating the layout or finding its hd TextView throws, a bare TextView becomes
			// both the dialog content and the text target, so the dialog still shows the text.
			v=inf.inflate(R.layout.features,activity.findViewById(R.id.scf));
			tv=v.findViewById(R.id.hd);		
		}catch(Exception e)
		{
			v=tv=new TextView(activity);
		}
		
		// The header spans cover the whole string, giving it yellow, 20dip, bold, centred text
		// regardless of the TextView's own settings; the version number comes from R.string.ver.
		SpannableString head=new SpannableString("\t\t\t\t\t\t\t VERSION "+activity.getString(R.string.ver));
		head.setSpan(new ForegroundColorSpan(Color.YELLOW),0,head.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		head.setSpan(new AbsoluteSizeSpan(20,true),0,head.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		head.setSpan(new StyleSpan(Typeface.BOLD),0,head.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		head.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,head.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setTextSize(20);
		tv.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
		tv.setGravity(Gravity.CENTER);
		tv.append(TextUtils.concat(head,"\n"));
		SpannableString tips = new SpannableString("Features:"+"\n"
				+"\n	1. Easy share feature where you can share each wish to all social messengers[Facebook, Whats'App, Hike] and cloud platforms within seconds"
				+ "\nShare with a single Click."
                +"\n	2. Happy Birthday Tamil SMS, Images & Animated GIF Images are added."
				+"\n	3. Updated for android version 4.0 & above.\n");

        tips.setSpan(new ForegroundColorSpan(Color.WHITE), 0, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Size, typeface and gravity apply to the whole TextView; the header keeps its 20sp bold
		// centred style through its own spans.
		tv.setTextSize(15);
		tv.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
		tv.setGravity(Gravity.LEFT);
		tv.append(tips);
		// Linkify.ALL scans the full text for web, email, phone and map addresses and makes them
		// clickable.
		Linkify.addLinks(tv,Linkify.ALL); 
		AlertDialog.Builder info=new AlertDialog.Builder(activity);
		TextView tv1=new TextView(activity);
		tv1.setText(Html.fromHtml("<b><font color=#0063dc>பிறந்தநாள் வாழ்த்து</font></b>"));
		info.setTitle(tv1.getText());
		info.setCancelable(true);
		info.setIcon(R.mipmap.tamilbirthday);
		info.setPositiveButton("OK",null);
	
	
	info.setView(v);//to add the xml design as dialogue to Alerdialog
		
		info.show();//to show an alerdialog
	
	}
}
