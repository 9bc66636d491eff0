/*
 * Shows five on/off settings and keeps each in Paper under its own key. onCreateView reads the
 * stored values, using defaults when a key is absent, and only then registers this fragment as the
 * listener. onCheckedChanged writes each later change back under the key that matches the switch's
 * view id.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.paperdb.Paper;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class SettingFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public Switch vib_switch;
    public Switch sound_switch;
    public Switch save_his_swich;
    public Switch web_swich;
    public Switch clip_swich;
    public View view;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The switch's view id picks the key; an id not listed here writes nothing.
        switch (compoundButton.getId()) {
            case R.id.vib_switchs:
                Paper.book().write("Vib_setting", b);
                break;
            case R.id.sound_switchs:
                Paper.book().write("Sound_setting", b);

                break;
            case R.id.save_switchs:
                Paper.book().write("Save_his_setting", b);
                break;
            case R.id.web_switchs:
                Paper.book().write("Web_setting", b);
                break;
            case R.id.clip_switchs:
                Paper.book().write("Clip_setting", b);
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        vib_switch = view.findViewById(R.id.vib_switchs);
        sound_switch = view.findViewById(R.id.sound_switchs);
        save_his_swich = view.findViewById(R.id.save_switchs);
        web_swich = view.findViewById(R.id.web_switchs);
        clip_swich = view.findViewById(R.id.clip_switchs);
        // Defaults when no value is stored yet: vibration, sound and history saving on, web and
        // clipboard off.
        vib_switch.setChecked(Paper.book().read("Vib_setting", true));
        sound_switch.setChecked(Paper.book().read("Sound_setting", true));
        save_his_swich.setChecked(Paper.book().read("Save_his_setting", true));
        web_swich.setChecked(Paper.book().read("Web_setting", false));
        clip_swich.setChecked(Paper.book().read("Clip_setting", false));
        // Listeners are set after setChecked, so loading the stored values does not write them
        // straight back.
        vib_switch.setOnCheckedChangeListener(this);
        sound_switch.setOnCheckedChangeListener(this);
        save_his_swich.setOnCheckedChangeListener(this);
        web_swich.setOnCheckedChangeListener(this);
        clip_swich.setOnCheckedChangeListener(this);

        return view;
    }


}
