package net.rimoto.intlphoneinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import fenratec.mobnum.track.montage.llc.searchnumber.PhoneInfo;

/** Stand-in for IntlPhoneInput: a phone-number field that hands parsing and validation on to libphonenumber. */
public class IntlPhoneInput extends EditText {
    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    public IntlPhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The typed number; one typed without "+" is read in the SIM's country. Null when it does not parse. */
    public Phonenumber.PhoneNumber getPhoneNumber() {
        try {
            return phoneUtil.parse(getText().toString(), PhoneInfo.getSimCountryCode(getContext()));
        } catch (NumberParseException e) {
            return null;
        }
    }

    /** Whether the typed number is valid. */
    public boolean isValid() {
        Phonenumber.PhoneNumber number = getPhoneNumber();
        return number != null && phoneUtil.isValidNumber(number);
    }

    /** The number in E.164 form. */
    public String getNumber() {
        return phoneUtil.format(getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    public Country getSelectedCountry() {
        return new Country(getPhoneNumber().getCountryCode());
    }
}
