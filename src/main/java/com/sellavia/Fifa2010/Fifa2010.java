/*
 * Counts down to a fixed instant in epoch milliseconds and shows the remaining time as two-digit
 * days, hours, minutes and seconds. onCreate paints the bottom bar, binds four text views, then
 * starts a CountDownTimer whose length comes from time(). On each tick, formatTime writes four
 * shared string fields, which onTick then copies into the views. At the end a toast appears and
 * every view reads 00, and onDestroy cancels the timer.
 */
package com.sellavia.Fifa2010;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.TimeZone;

public class Fifa2010 extends Activity {
	
	private TextView mTextDays;
	private TextView mTextHours;
	private TextView mTextMinutes;
	private TextView mTextSeconds;
	/**
	 * formatTime writes these fields and onTick reads them right after, so they hold only the
	 * latest tick's values.
	 */
	private String secondsD = "00";
	private String minutesD = "00";
	private String hoursD = "00";
	private String daysD = "00";
	private CountDownTimer mTimer;
	
	 @Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        drawGraphics();

	        time();

	    
	        mTextDays = findViewById(R.id.txt_days);
	        mTextHours = findViewById(R.id.txt_hours);
	        mTextMinutes = findViewById(R.id.txt_minutes);
	        mTextSeconds = findViewById(R.id.txt_seconds);

	       
	        // The 1 ms interval asks for updates as often as the timer can deliver them. If time()
	        // is zero or negative, start() goes straight to onFinish.
	        mTimer = new CountDownTimer(time(), 1) {
	            @Override
	            public void onTick(long millisUntilFinished) {
	                formatTime(millisUntilFinished);
	                mTextDays.setText(daysD);
	                mTextHours.setText(hoursD);
	                mTextMinutes.setText(minutesD);
	                mTextSeconds.setText(secondsD);
	                        
	            }

	            @Override
	            public void onFinish() {
	            	Toast toast =  Toast.makeText(Fifa2010.this, "2010 FIFA World cup : The festival is now kicked off.", Toast.LENGTH_SHORT);
	            	toast.show();
	                mTextDays.setText("00");
	                mTextHours.setText("00");
	                mTextMinutes.setText("00");
	                mTextSeconds.setText("00");
	                this.cancel();
	              
	            }
	        }.start();


	    }

	 @Override
	protected void onDestroy() {
	        // Cancelling stops any further tick from writing to views after the activity is
	        // destroyed.
	        mTimer.cancel();
	        super.onDestroy();
	    }
	 /*
	  * Methode formatTime
	  * 
	  * Methode permettant de formater le temps
	  */
	 public void formatTime(long millis){
	        // Worked example: 93,784,000 ms gives 93,784 s, 1,563 min, 26 h and 1 day, then the
	        // remainders give 1 d 2 h 3 min 4 s.
	        long seconds = millis / 1000;
	        long minutes = seconds / 60;
	        long hours = minutes / 60;
	        long days = hours / 24;

	        // Remainders are taken only after every division, because each larger unit is derived
	        // from the full count of the smaller one.
	        seconds = seconds % 60;
	        minutes = minutes % 60;
	        hours = hours % 24;

	        secondsD = String.valueOf(seconds);
	        minutesD = String.valueOf(minutes);
	        hoursD = String.valueOf(hours);
	        daysD = String.valueOf(days); 
	        
	        // Pads single digits, so 4 becomes "04"; a day count of 100 or more keeps three
	        // digits.
	        if (seconds < 10) secondsD = "0" + seconds;
	        if (minutes < 10) minutesD = "0" + minutes;
	        if (hours < 10) hoursD = "0" + hours;
	        if(days < 10)  daysD = "0" + days;

	  
	    }
	 /*
	  * Methode time()
	  * 
	  * Methode retournant le temps restant
	  */
	    private long time(){
	    	
	        // The zone does not change the epoch millisecond value returned below.
	        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	       
	        //Recuperation de la date actuelle en milliseconde
	        long currentTime = calendar.getTimeInMillis();
	        
	        //Date du debut de la coupe en milliseconde
	        String time = "1276264800232";
	        
	        //Calcul de la difference de temps entre le debut de la coupe et la date actuelle
	        long startTime = Long.parseLong(time.trim());
	        // Positive while the target is still ahead, and zero or negative once it has passed.
	        long timeDifference = startTime - currentTime;
	        
	        //Retour de la difference de temps
	        return timeDifference;

	    }
	    /*
		 * draw the bottombar with gray black gradient
		 */
	    protected void drawGraphics() {
	    // The gray, gradient, black, gradient, gray stops are mirrored, so the top-to-bottom
	    // gradient darkens to black at its middle and returns to gray.
	    int[] bottomcolors = new int[5];
	    bottomcolors[0] = getResources().getColor(R.color.bottomBar_gray);
	    bottomcolors[1] = getResources().getColor(R.color.bottombar_gradient_gray);
	    bottomcolors[2] = getResources().getColor(R.color.bottombar_black);
	    bottomcolors[3] = getResources().getColor(R.color.bottombar_gradient_gray);
	    bottomcolors[4] = getResources().getColor(R.color.bottomBar_gray);
	    View bottombar = findViewById(R.id.bottombar);
	    GradientDrawable bgBottom = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bottomcolors);
	    bottombar.setBackgroundDrawable(bgBottom);
	    }
}
