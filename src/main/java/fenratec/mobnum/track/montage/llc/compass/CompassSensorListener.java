/*
 * Turns accelerometer and magnetometer events into a compass heading. Each reading is smoothed
 * into gravity or geomagnetic, and the pair is turned into a rotation matrix and an azimuth. The
 * result rotates the dial image and updates the label with degrees and a direction. All state
 * lives in the fields, so a single instance must receive both sensor streams.
 */
package fenratec.mobnum.track.montage.llc.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class CompassSensorListener implements SensorEventListener
{
	/**
	 * Output buffers that SensorManager.getRotationMatrix refills on every event.
	 */
	float[] inclinationMatrix = new float[9];
	float[] rotationMatrix = new float[9];
	float lastAzimuth = 0f, azimuth = 0f;

	/**
	 * Smoothed sensor vectors start at zero, so the first headings lag while the filter settles.
	 */
	float[] geomagnetic = { 0f, 0f, 0f };
	float[] gravity = { 0f, 0f, 0f };
	float[] orientation = { 0f, 0f, 0f };

	SensorManager sensorManager;
	ImageView compassImage;
	TextView headingText;
	// low-pass filter weight of the previous value
	private final static float LOWPASS_ALPHA = 0.97f;
	String directionText;

	public CompassSensorListener(Context context, SensorManager mSensorManager, ImageView ci, TextView ht)
	{
		sensorManager = mSensorManager;
		compassImage = ci;
		headingText = ht;
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1)
	{
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{

		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{

			// This is a low-pass filter in which a new reading gets 3% weight; for example, a
			// stored 0 and a reading of 9.8 give 0.294.
			gravity[0] = LOWPASS_ALPHA * gravity[0] + (1 - LOWPASS_ALPHA) * event.values[0];
			gravity[1] = LOWPASS_ALPHA * gravity[1] + (1 - LOWPASS_ALPHA) * event.values[1];
			gravity[2] = LOWPASS_ALPHA * gravity[2] + (1 - LOWPASS_ALPHA) * event.values[2];

		}

		if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
		{

			geomagnetic[0] = LOWPASS_ALPHA * geomagnetic[0] + (1 - LOWPASS_ALPHA) * event.values[0];
			geomagnetic[1] = LOWPASS_ALPHA * geomagnetic[1] + (1 - LOWPASS_ALPHA) * event.values[1];
			geomagnetic[2] = LOWPASS_ALPHA * geomagnetic[2] + (1 - LOWPASS_ALPHA) * event.values[2];

		}

		if (gravity != null && geomagnetic != null)
		{

			boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);

			if (success)
			{

				SensorManager.getOrientation(rotationMatrix, orientation);

				azimuth = (float) Math.toDegrees(orientation[0]); // orientation
				// getOrientation gives -180..180 degrees, and adding 360 before the remainder maps
				// that into 0..360, so -90 becomes 270.
				azimuth = (azimuth + 360) % 360;

				// Turns the short way round, so crossing north does not spin the dial a full turn.
				float target = lastAzimuth + (((-azimuth - lastAzimuth) % 360 + 540) % 360 - 180);
				// The dial turns by the negative heading. For example, lastAzimuth -350 (heading
				// 350) and a new heading of 10 give (340 % 360 + 540) % 360 - 180 = -20, so the
				// target is -370, a 20-degree turn. The +540 keeps the operand positive, since
				// Java's % keeps the sign.
				RotateAnimation rotateAnimation = new RotateAnimation(lastAzimuth, target,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

				rotateAnimation.setDuration(500);
				rotateAnimation.setFillAfter(true);
				compassImage.startAnimation(rotateAnimation);
				lastAzimuth = target;
			}
		}

		// These are eight 45-degree sectors, with north wrapping round 0. When getRotationMatrix
		// fails, the previous azimuth is labelled again.
		if (azimuth >= 338 || azimuth < 23)
		{
			directionText = "N";
		}
		else if (azimuth >= 23 && azimuth < 68)
		{
			directionText = "NE";
		}
		else if (azimuth >= 68 && azimuth < 113)
		{
			directionText = "E";
		}
		else if (azimuth >= 113 && azimuth < 158)
		{
			directionText = "SE";
		}
		else if (azimuth >= 158 && azimuth < 203)
		{
			directionText = "S";
		}
		else if (azimuth >= 203 && azimuth < 248)
		{
			directionText = "SW";
		}
		else if (azimuth >= 248 && azimuth < 293)
		{
			directionText = "W";
		}
		else if (azimuth >= 293 && azimuth < 338)
		{
			directionText = "NW";
		}

		headingText.setText(Math.round(azimuth) + "\u00b0 " + directionText);
	}

}
