/*
 * Date picker callback for the egg date: formats the chosen day as day-month-year, stores it in
 * the owner's dateEgg field and shows it on the DateEgg button.
 */
package com.norrevik.builderlite;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

/**
 * Date Egg Listener
 */
class DateEggListener implements DatePickerDialog.OnDateSetListener
{
    DateEggListener(MainActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        // The picker's month is zero-based, hence month + 1: day 5 with month index 2 stores
        // "5-3-" plus the year, unpadded.
        owner.dateEgg = new StringBuilder(String.valueOf(String.valueOf(day))).append("-")
                .append(String.valueOf(month + 1)).append("-").append(String.valueOf(year)).toString();
        if ((Button) owner.findViewById(R.id.DateEgg) != null)
        {
            ((Button) owner.findViewById(R.id.DateEgg)).setText(String.valueOf(owner.dateEgg));
        }
    }

    final MainActivity owner;
}
