/*
 * Keeps the dialog's five check boxes in step when the user touches one, and stores a level number
 * in the dialog's state field. ModeSelectDialog attaches one instance to each box, and mode picks
 * which branch runs. Each branch acts only when the touched box is pressed. The isChecked writes
 * it makes also fire the other boxes' listeners, but those boxes are not pressed, so nothing
 * further changes.
 */
package app.dialog

import android.widget.CompoundButton

class ModeCheckListener(
    val dialog: ModeSelectDialog,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            ModeSelectDialog.MODE_OFF -> {
                // A press that unchecks the first box turns it back on and clears the other four;
                // a press that checks it leaves the others alone. Either way state becomes 1.
                if (buttonView.isPressed) {
                    if (!isChecked) {
                        dialog.binding.firstCheckBox.isChecked = true
                        dialog.binding.secondCheckBox.isChecked = false
                        dialog.binding.thirdCheckBox.isChecked = false
                        dialog.binding.fourthCheckBox.isChecked = false
                        dialog.binding.fifthCheckBox.isChecked = false
                    }
                    dialog.state = 1
                }
            }
            3 -> {
                if (buttonView.isPressed) {
                    // Checking the third box also checks the first two. Unchecking it re-checks it
                    // and clears only the fourth and fifth, so pressing an already checked third
                    // box leaves it on with the boxes above it off.
                    if (isChecked) {
                        dialog.binding.firstCheckBox.isChecked = true
                        dialog.binding.secondCheckBox.isChecked = true
                    } else {
                        dialog.binding.thirdCheckBox.isChecked = true
                        dialog.binding.fourthCheckBox.isChecked = false
                        dialog.binding.fifthCheckBox.isChecked = false
                    }
                    dialog.state = 3
                }
            }
            4 -> {
                if (buttonView.isPressed) {
                    if (isChecked) {
                        dialog.binding.firstCheckBox.isChecked = true
                        dialog.binding.secondCheckBox.isChecked = true
                        dialog.binding.thirdCheckBox.isChecked = true
                    } else {
                        dialog.binding.fourthCheckBox.isChecked = true
                        dialog.binding.fifthCheckBox.isChecked = false
                    }
                    dialog.state = 4
                }
            }
            else -> {
                // Any other mode, including the 1 the dialog passes for the fifth box, lands here.
                // A check fills the first four boxes, an uncheck is undone, and state becomes 5.
                if (buttonView.isPressed) {
                    if (isChecked) {
                        dialog.binding.firstCheckBox.isChecked = true
                        dialog.binding.secondCheckBox.isChecked = true
                        dialog.binding.thirdCheckBox.isChecked = true
                        dialog.binding.fourthCheckBox.isChecked = true
                    } else {
                        dialog.binding.fifthCheckBox.isChecked = true
                    }
                    dialog.state = 5
                }
            }
        }
    }

}
