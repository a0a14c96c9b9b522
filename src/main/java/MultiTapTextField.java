/*
 * Single-line text entry for a phone keypad using multi-tap, drawn on a JumpGameCanvas host. Typed
 * characters live as one-character strings in chars; text joins them, and displayText is the part
 * that fits the box, starting at chars[offset], shown as '*' in password mode. handleKey routes
 * keys to insertChar, the caret moves and deleteChar. insertChar asks nextChar which letter the
 * repeated taps select, and nextChar restarts a 2-second timer whose expiry commits the pending
 * letter through onCursorTimeout and clearPending. The constructor only stores the initial text,
 * setBounds splits it into chars and lays out box and labels, and paint draws the current state.
 */
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MultiTapTextField {

    /**
     * Mode values. Uppercase and letters start with a capital first letter, numeric gives one
     * digit per key, and password shows every character as '*'.
     */
    private static final int MODE_UPPERCASE = 0;
    private static final int MODE_NUMERIC = 1;
    private static final int MODE_PASSWORD = 2;
    private static final int MODE_LETTERS = 3;

    public int left;
    public int top;
    public int width;
    public int height;
    public int mode;
    public int maxChars;
    /**
     * Key code of the last tap. Another tap on the same key cycles the pending letter, and 0 makes
     * the next tap start a new character.
     */
    public int lastKey = 0;
    /**
     * Extra taps on lastKey. nextChar adds it to the key's first letter and wraps it back to 0.
     */
    public int repeatCount = 0;
    /**
     * Index in chars of the first character shown in displayText.
     */
    public int offset;
    public boolean upperCase;
    public int textColor;
    public int activeColor;
    public int inactiveColor = 0x808080; // Gray
    public int cursorX;
    public int cursorY;
    public Timer timer;
    public boolean active = false;
    /**
     * True when no letter is pending, and then the caret bar is drawn. False while another tap on
     * the same key can still change the letter; insertChar then overwrites chars[charIndex]
     * instead of inserting.
     */
    public boolean cursorVisible;
    /**
     * Set while only the first letter should be capital. Tapping a different key once text exists,
     * or the timeout, clears it together with upperCase.
     */
    public boolean capitalizeFirst;
    public String displayText;
    public String text;
    public String topLabel;
    public String bottomLabel;
    public Font font;
    /**
     * Index in chars of the character just left of the caret. When caretPos is 0 it is the
     * character just right of it, and 0 for an empty field.
     */
    public int charIndex = 0;
    /**
     * Caret position counted in characters of displayText, so 0 is the left edge of the box.
     */
    public int caretPos;
    public boolean selected;
    public int labelX;
    public int labelY;
    /**
     * Canvas whose width, bottomY and listTop drive layout and clipping, and which is repainted
     * after changes.
     */
    public JumpGameCanvas host;
    public Vector chars;

    /**
     * reset runs before initialText is stored because reset clears text. The width leaves room for
     * one 'W' plus 6 pixels inside the host width.
     */
    public MultiTapTextField(String label, String initialText, int mode, int maxChars, JumpGameCanvas host) {
        text = "";
        this.maxChars = maxChars;
        this.host = host;
        chars = new Vector(1, 1);
        timer = new Timer();
        textColor = 0xFFFFFF;
        activeColor = 0;
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        width = this.host.getWidth() - font.charWidth('W') - 6;
        height = font.getHeight() + 3;
        active = selected = false;
        bottomLabel = topLabel = "";
        this.mode = mode;
        reset();
        text = initialText.trim();
        label = label.trim();
        if (!label.equals("")) {
            wrapText(label);
        }
    }

    public final void reset() {
        if (chars.size() > 0) {
            chars.removeAllElements();
        }
        // The old timer is cancelled, so its thread ends.
        timer.cancel();
        timer = new Timer();
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        cursorX = left + 5;
        cursorY = top + 3;
        caretPos = 0;
        charIndex = 0;
        lastKey = 0;
        repeatCount = 0;
        offset = 0;
        upperCase = false;
        capitalizeFirst = false;
        // Uppercase and letters modes start capitalized, but only for the first letter.
        if (mode == MODE_UPPERCASE || mode == MODE_LETTERS) {
            upperCase = true;
            capitalizeFirst = true;
        }

        text = displayText = "";
        cursorVisible = true;
        host.repaint();
    }

    /**
     * A label whose first word is "OR" becomes the line "OR" plus the text after it. Other labels
     * wrap greedily into lines no wider than host.bottomY + 5, and only the first two lines are
     * kept. A word that fits no line gets a line of its own.
     */
    private void wrapText(String label) {
        int maxWidth = host.bottomY + 5;
        String line = "";
        Vector lines = new Vector(1, 1);
        // For "OR please" this gives topLabel "OR" and bottomLabel "please".
        if (label.startsWith("OR ")) {
            topLabel = "OR";
            bottomLabel = label.substring(label.indexOf(" ")).trim();
        } else {
            while (!label.equals("")) {
                // The appended space means indexOf(" ") always finds one, so the last word is cut
                // out the same way as the others.
                label += " ";
                String word = label.substring(0, label.indexOf(" ")).trim();
                int wordWidth = font.stringWidth(word);
                // The first word on an empty line is always taken, even when too wide, so the loop
                // cannot stall on it.
                if (wordWidth < maxWidth || line.equals("")) {
                    String candidate = line + label.substring(0, label.indexOf(" ")) + " ";
                    int candidateWidth = font.stringWidth(candidate);
                    // If the word would overflow, the current line is closed; label is not
                    // shortened, so the same word is tried again on an empty line in the next
                    // pass.
                    if (candidateWidth <= maxWidth || line.equals("")) {
                        line = candidate;
                        String trimmed = label.trim();
                        String padded = trimmed + " ";
                        int space = padded.indexOf(" ");
                        label = padded.substring(space);
                        label = label.trim();
                    } else {
                        lines.addElement(line);
                        line = "";
                    }

                    label = label.trim();
                } else {
                    // A word wider than a line goes on a fresh one, which takes it whole.
                    lines.addElement(line);
                    line = "";
                }
            }

            if (!line.equals("")) {
                lines.addElement(line);
            }

            // With one line it becomes bottomLabel and topLabel stays empty, so setBounds and
            // paint reserve a single label row.
            if (lines.size() > 1) {
                topLabel = (String) lines.elementAt(0);
                bottomLabel = (String) lines.elementAt(1);
            } else {
                topLabel = "";
                bottomLabel = (String) lines.elementAt(0);
            }
        }
    }

    /**
     * Places the box at x, y, fixes its width, turns text into chars and fills displayText from
     * the start. The width is clamped between one 'W' and the host width less one 'W'.
     */
    public final void setBounds(int x, int y, int availableWidth) {
        left = x;
        top = y;
        width = availableWidth - font.charWidth('W');
        if (width < font.stringWidth("W")) {
            width = font.stringWidth("W");
        } else if (width > host.getWidth()) {
            width = host.getWidth() - font.charWidth('W');
        }

        height = font.getHeight() + 3;
        cursorX = left + 5;
        cursorY = top + 3;
        int index;
        if (!text.equals("")) {
            String rest = text;
            while (!rest.equals("")) {
                String ch = rest.substring(0, 1);
                rest = rest.substring(1, rest.length());
                chars.addElement(ch);
            }

            displayText = "";

            // Characters are added while the string is narrower than width, so the last one added
            // may cross the edge; the break stops at the end of chars.
            for (index = 0; font.stringWidth(displayText) < width; ++index) {
                if (mode != MODE_PASSWORD) {
                    displayText += chars.elementAt(index);
                } else {
                    displayText += "*";
                }

                if (index + 1 >= chars.size()) {
                    break;
                }
            }
        }

        labelX = x;
        // Labels sit at y and push the box down: two rows plus 4 pixels for two label lines, one
        // row plus 2 for a single line. With a 12-pixel font and y at 40, two lines put the box
        // top at 68.
        if (!topLabel.equals("")) {
            labelY = y;
            top = y + font.getHeight() * 2 + 4;
            cursorY = top + 3;
        } else if (!bottomLabel.equals("")) {
            labelY = y;
            top = y + font.getHeight() + 2;
            cursorY = top + 3;
        }

    }

    public final void setActive(boolean isActive) {
        selected = active = isActive;
    }

    /**
     * Adds the character nextChar picks for key. It overwrites chars[charIndex] instead when the
     * tap repeats the pending key or the field already holds maxChars characters.
     */
    private void insertChar(int key) {
        String ch = this.nextChar(key);
        boolean replaced = false;
        if (this.chars.size() < this.maxChars && this.cursorVisible) {
            // When the caret is not after the last character: with caretPos above 0 the new one
            // goes after charIndex and charIndex follows it. At caretPos 0 it goes before
            // chars[charIndex] and charIndex stays.
            if (this.charIndex != this.chars.size() - 1 && this.chars.size() != 0) {
                if (this.charIndex < this.chars.size() - 1 && this.caretPos > 0) {
                    this.chars.insertElementAt(ch, this.charIndex + 1);
                    if (this.chars.size() > 1) {
                        ++this.charIndex;
                    }
                } else {
                    this.chars.insertElementAt(ch, this.charIndex);
                }
            } else {
                // At the end, or into an empty list, the character is appended and charIndex moves
                // to it, except for the very first character, where it is already 0.
                this.chars.addElement(ch);
                if (this.chars.size() > 1) {
                    ++this.charIndex;
                }
            }

            // Hiding the cursor marks the letter as pending, so another tap on the same key
            // replaces it. Space, '0', '1' and digits in numeric mode commit at once.
            if (this.mode != MODE_NUMERIC && !ch.equals(" ") && !ch.equals("0") && !ch.equals("1")) {
                this.cursorVisible = false;
            } else {
                this.cursorVisible = true;
            }
        } else {
            this.chars.setElementAt(ch, this.charIndex);
            replaced = true;
        }

        // With replaced set caretPos stays put, so cycling a letter does not move the caret.
        this.refreshDisplay(replaced);
        this.cursorX = this.left + 5 + this.font.stringWidth(this.displayText.substring(0, this.caretPos));
    }

    /**
     * Rebuilds text from chars and then the visible window, advancing caretPos for a newly added
     * character.
     */
    private void refreshDisplay(boolean replaced) {
        this.text = "";

        int index;
        for (index = 0; index < this.chars.size(); ++index) {
            this.text += this.chars.elementAt(index);
        }

        // When everything fits, the window is the whole text from index 0.
        if (this.font.stringWidth(this.text) < this.width) {
            this.displayText = "";

            for (index = 0; index < this.chars.size(); ++index) {
                if (this.mode != MODE_PASSWORD) {
                    this.displayText += this.chars.elementAt(index);
                } else {
                    this.displayText += "*";
                }
            }

            if (!replaced) {
                ++this.caretPos;
            }
        } else {
            if (!replaced) {
                ++this.caretPos;
            }

            this.displayText = "";

            // Otherwise the window is first taken as chars from offset up to the caret character.
            for (index = this.offset; index <= this.charIndex; ++index) {
                if (this.mode != MODE_PASSWORD) {
                    this.displayText += this.chars.elementAt(index);
                } else {
                    this.displayText += "*";
                }
            }

            // If that fits, it is refilled from offset until it reaches the box width. If not,
            // leading characters are dropped and offset grows by one per character until it fits,
            // which leaves the caret at its right end.
            if (this.font.stringWidth(this.displayText) <= this.width) {
                for (index = this.offset, this.displayText = ""; this.font.stringWidth(this.displayText) < this.width; ++index) {
                    if (this.mode != MODE_PASSWORD) {
                        this.displayText += this.chars.elementAt(index);
                    } else {
                        this.displayText += "*";
                    }

                    if (index + 1 >= this.chars.size()) {
                        break;
                    }
                }
            } else {
                while (this.font.stringWidth(this.displayText) > this.width) {
                    ++this.offset;
                    this.displayText = this.displayText.substring(1, this.displayText.length());
                }

                this.caretPos = this.displayText.length();
            }

            // The clamp keeps displayText.substring(0, caretPos) in callers within range.
            if (this.caretPos > this.displayText.length()) {
                this.caretPos = this.displayText.length();
            }
        }

    }

    /**
     * Picks the character for key and decides whether this tap cycles the pending letter or starts
     * a new one, setting repeatCount and cursorVisible; insertChar branches on the cursorVisible
     * set here.
     */
    private String nextChar(int key) {
        // In numeric mode every tap is a new character.
        if (key == this.lastKey && this.mode != MODE_NUMERIC && this.chars.size() <= this.maxChars) {
            ++this.repeatCount;
            this.cursorVisible = false;
        } else {
            this.repeatCount = 0;
            this.cursorVisible = true;
            // A new key after some text ends first-letter capitalization.
            if (this.capitalizeFirst && this.chars.size() > 0) {
                this.upperCase = false;
                this.capitalizeFirst = false;
            }
        }

        // Each tap restarts the 2000 ms timer, so only a pause that long lets onCursorTimeout
        // commit the pending letter. A new Timer is needed because a cancelled java.util.Timer
        // cannot schedule again.
        this.timer.cancel();
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            public final void run() {
                MultiTapTextField.onCursorTimeout(MultiTapTextField.this);
            }
        }, 2000L);
        // lastKey is stored here so the next call can compare against it.
        this.lastKey = key;
        // Key codes are ASCII ('0' = 48). Letters start at key '2', three per key. Key '5' gives
        // group 3, offset 9, first letter 'a' + 9 = 'j'.
        int group = key - Canvas.KEY_NUM2;
        int digit = key - Canvas.KEY_NUM0;
        int letterOffset = 3 * group;
        int code = 0;
        // Outside letters-only mode one more tap reaches the key's digit
        int digitTap = 0;
        if (this.mode != MODE_LETTERS) {
            digitTap = 1;
        }

        // Keys 7 and 9 carry four letters; keys above 7 start one letter later
        if (key <= Canvas.KEY_NUM7) {
            if (key != Canvas.KEY_NUM7) {
                // Keys 2 to 6 have three letters: repeatCount 0 to 2 gives them, 3 gives the
                // digit, and then it wraps. Key '2' in uppercase mode cycles A, B, C, 2, A; in
                // letters mode the bound drops to 2, giving A, B, C, A.
                if (this.repeatCount > 2 + digitTap) {
                    this.repeatCount = 0;
                }

                if (this.repeatCount != 3) {
                    code = 97 + letterOffset + this.repeatCount;
                } else {
                    code = 48 + digit;
                }

                // Keys '0' and '1' always yield their digit, and '#' yields a space.
                if (key == Canvas.KEY_NUM0 || key == Canvas.KEY_NUM1) {
                    code = key;
                }

                if (key == Canvas.KEY_POUND) {
                    code = 32;
                }
            } else {
                // Key 7 has four letters: repeatCount 0 to 3 gives 'p' to 's' from offset 15, and
                // 4 gives '7' outside letters mode.
                if (this.repeatCount > 3 + digitTap) {
                    this.repeatCount = 0;
                }

                if (this.repeatCount != 4) {
                    code = 97 + letterOffset + this.repeatCount;
                } else {
                    code = 48 + digit;
                }
            }
        } else if (key != Canvas.KEY_NUM9) {
            // Key 8 follows the three-letter rule of keys 2 to 6, with the start shifted by one.
            if (this.repeatCount > 2 + digitTap) {
                this.repeatCount = 0;
            }

            if (this.repeatCount != 3) {
                // The +1 skips the fourth letter of key 7. Key '8' gives offset 18 + 1 = 't',
                // and key '9' gives 'w'.
                code = 97 + letterOffset + this.repeatCount + 1;
            } else {
                code = 48 + digit;
            }
        } else {
            // Key 9 follows the four-letter rule of key 7, giving 'w' to 'z' and then '9'.
            if (this.repeatCount > 3 + digitTap) {
                this.repeatCount = 0;
            }

            if (this.repeatCount != 4) {
                code = 97 + letterOffset + this.repeatCount + 1;
            } else {
                code = 48 + digit;
            }
        }

        String result;
        // Any mode other than uppercase, password and letters, such as numeric, returns the key's
        // digit whatever the repeat count. The others return the letter, raised to upper case
        // while upperCase is set.
        if (this.mode != MODE_UPPERCASE && this.mode != MODE_PASSWORD && this.mode != MODE_LETTERS) {
            result = String.valueOf(digit);
        } else if (this.upperCase) {
            String lower = String.valueOf((char) code);
            result = lower.toUpperCase();
        } else {
            result = String.valueOf((char) code);
        }

        return result;
    }

    /**
     * Moves the caret one character left. Inside the window it steps charIndex and caretPos
     * together. At the window's left edge with the text scrolled, it scrolls the window 3
     * characters back; otherwise it parks the caret at the box's left edge.
     */
    private void moveLeft() {
        if (this.charIndex > 0 && this.caretPos > 1) {
            --this.charIndex;
            --this.caretPos;
            this.cursorVisible = true;
        } else if (this.offset > 0) {
            // Scrolling back 3 moves the caret 3 places right in the window, minus one for the
            // step left, hence +2. An offset of 1 would become -2, so it is set to 0 and caretPos
            // to 3 - 2 = 1.
            this.offset -= 3;
            --this.charIndex;
            if (this.offset < 0) {
                this.caretPos = 3 + this.offset;
                this.offset = 0;
            } else {
                this.caretPos += 2;
            }

            this.displayText = "";

            for (int index = this.offset; this.font.stringWidth(this.displayText) < this.width; ++index) {
                if (this.mode != MODE_PASSWORD) {
                    this.displayText += this.chars.elementAt(index);
                } else {
                    this.displayText += "*";
                }

                if (index + 1 >= this.chars.size()) {
                    break;
                }
            }
        } else {
            // charIndex is kept, so it names the first character, the one that an insert at
            // caretPos 0 goes before.
            this.cursorX = this.left + 5;
            this.caretPos = 0;
            this.cursorVisible = true;
        }

        if (this.caretPos > 0) {
            this.cursorX = this.left + 5 + this.font.stringWidth(this.displayText.substring(0, this.caretPos));
        }

    }

    /**
     * Moves the caret one character right, and scrolls the window forward when the caret is at its
     * right end and the text is wider than the box.
     */
    private void moveRight() {
        if (this.chars.size() > 0) {
            if (this.charIndex >= this.chars.size() - 1 || this.caretPos >= this.displayText.length() - 1) {
                int step;
                if (this.font.stringWidth(this.text) > this.width) {
                    // With more than 3 characters beyond the caret the window jumps 3 forward; the
                    // caret moves 3 left in it and 1 right for the step, hence -2.
                    if (this.chars.size() - 1 - this.charIndex > 3) {
                        this.offset += 3;
                        ++this.charIndex;
                        this.caretPos -= 2;
                    } else if (this.chars.size() - 1 - this.charIndex != 0) {
                        // With 1 to 3 characters left, the window scrolls just enough to show the
                        // rest; step counts them, one fewer when the caret is not yet at the
                        // window's end.
                        if (this.caretPos < this.displayText.length()) {
                            step = this.chars.size() - 1 - this.charIndex - 1;
                        } else {
                            step = this.chars.size() - 1 - this.charIndex;
                        }

                        this.offset += step;
                        this.caretPos -= step - 1;
                        ++this.charIndex;
                    } else if (this.chars.size() - 1 - this.charIndex == 0) {
                        this.caretPos = this.displayText.length();
                    }

                    this.displayText = "";

                    for (step = this.offset; this.font.stringWidth(this.displayText) < this.width; ++step) {
                        if (this.mode != MODE_PASSWORD) {
                            this.displayText += this.chars.elementAt(step);
                        } else {
                            this.displayText += "*";
                        }

                        if (step + 1 >= this.chars.size()) {
                            break;
                        }
                    }
                } else if (this.chars.size() - 1 - this.charIndex == 1) {
                    if (this.charIndex < this.chars.size() - 1) {
                        ++this.charIndex;
                    }

                    this.caretPos = this.displayText.length();
                } else if (this.chars.size() == 1 && this.caretPos == 0) {
                    ++this.caretPos;
                }
            } else {
                // From caretPos 0, charIndex already names the character being passed, so only
                // caretPos advances.
                if (this.caretPos > 0) {
                    ++this.charIndex;
                }

                ++this.caretPos;
                this.cursorVisible = true;
            }

            this.cursorX = this.left + 5 + this.font.stringWidth(this.displayText.substring(0, this.caretPos));
        }

    }

    /**
     * Removes the character left of the caret, chars[charIndex], and rebuilds text and the window.
     * Nothing happens while the caret is at the left edge.
     */
    private void deleteChar() {
        // A pending letter is committed, so the next tap on its key starts a new character.
        this.lastKey = 0;
        this.cursorVisible = true;
        if (this.charIndex >= 0 && this.caretPos > 0) {
            if (this.chars.size() > 0) {
                this.chars.removeElementAt(this.charIndex);
            }

            this.text = "";
            this.displayText = "";
            int index;
            if (this.chars.size() > 0) {
                for (index = 0; index < this.chars.size(); ++index) {
                    this.text += this.chars.elementAt(index);
                }

                // If the rest is still wider than the box and the text is scrolled, the window
                // slides one character left so the caret keeps its place on screen; unscrolled,
                // the caret moves back instead.
                if (this.font.stringWidth(this.text) >= this.width) {
                    this.displayText = "";
                    if (this.offset > 0) {
                        --this.offset;
                        --this.charIndex;
                    } else {
                        if (this.caretPos > 0) {
                            --this.caretPos;
                        }

                        if (this.charIndex > 0) {
                            --this.charIndex;
                        }
                    }

                    for (index = this.offset; this.font.stringWidth(this.displayText) < this.width; ++index) {
                        if (this.mode != MODE_PASSWORD) {
                            this.displayText += this.chars.elementAt(index);
                        } else {
                            this.displayText += "*";
                        }

                        if (index + 1 >= this.chars.size()) {
                            break;
                        }
                    }
                } else {
                    // When everything fits, the caret and charIndex step back one. Deleting the
                    // first character leaves both charIndex and caretPos at 0.
                    if (this.charIndex > 0) {
                        --this.charIndex;
                    }

                    for (index = 0; index < this.chars.size(); ++index) {
                        if (this.mode != MODE_PASSWORD) {
                            this.displayText += this.chars.elementAt(index);
                        } else {
                            this.displayText += "*";
                        }
                    }

                    if (this.caretPos > 0) {
                        --this.caretPos;
                    }
                }
            } else {
                // An emptied field puts the caret at the start.
                this.caretPos = 0;
            }

            if (this.caretPos > 0) {
                this.cursorX = this.left + 5 + this.font.stringWidth(this.displayText.substring(0, this.caretPos));
            } else {
                this.cursorX = this.left + 5;
            }
        }

    }

    /**
     * Runs on the timer thread through onCursorTimeout. It commits the pending letter by
     * forgetting lastKey and showing the caret, and ends first-letter capitalization, so later
     * letters are lower case until '*' is pressed.
     */
    private void clearPending() {
        this.lastKey = 0;
        this.cursorVisible = true;
        if (this.capitalizeFirst) {
            this.upperCase = false;
            this.capitalizeFirst = false;
        }

        this.host.repaint();
    }

    /**
     * Negative codes handle deletion and caret moves, -5 is accepted and ignored, and keypad
     * characters edit the text; any other code is ignored.
     */
    public final void handleKey(int key) {
        switch (key) {
            case -16:
            case -8:
                this.deleteChar();
                break;
            case -5:
                break;

            case -4:
                this.moveRight();
                break;
            case -3:
                this.moveLeft();
                break;

            case '*':
                // Turning upper case off also ends first-letter capitalization, while turning it
                // on leaves capitalizeFirst as it was.
                if (this.mode != MODE_NUMERIC) {
                    if (this.upperCase) {
                        this.upperCase = false;
                        this.capitalizeFirst = false;
                    } else {
                        this.upperCase = true;
                    }
                }
                break;
            case '#':
                // '#' inserts a space through nextChar, and only once some non-blank text exists,
                // so the field cannot start with a space.
                if (this.mode != MODE_NUMERIC && this.mode != MODE_PASSWORD) {
                    if (!this.text.trim().equals("") && this.text != null) {
                        this.insertChar(key);
                    }
                }
                break;
            case '0':
            case '1':
                // Letters mode has no use for digits.
                if (this.mode != MODE_LETTERS) {
                    this.insertChar(key);
                }
                break;
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                this.insertChar(key);
                break;
            default:
                break;
        }

    }

    /**
     * Moves the label and caret rows by delta; top, which places the box in paint, is not changed
     * here.
     */
    public final void shiftBy(int delta) {
        this.labelY += delta;
        this.cursorY += delta;
    }

    /**
     * Each part is drawn only when it starts below host.listTop.
     */
    public final void paint(Graphics graphics) {
        // frameExtra extends the box by one 'W' plus 2 pixels beyond width.
        int frameExtra = this.font.charWidth('W');
        graphics.setColor(this.textColor);
        frameExtra += 2;
        if (this.top > this.host.listTop) {
            graphics.fillRect(this.left, this.top, this.width + frameExtra + 1, this.height + 1);
        }

        graphics.setFont(this.font);
        graphics.setColor(255, 255, 255);

        int labelLeft;
        int bottomLabelY;
        if (!this.topLabel.equals("")) {
            // An "OR" top label is centred across host.bottomY, the same measure wrapText uses for
            // line width.
            if (this.topLabel.equals("OR")) {
                if (this.labelY > this.host.listTop) {
                    labelLeft = (this.host.bottomY - this.font.stringWidth(this.topLabel)) / 2;
                    graphics.drawString(this.topLabel, labelLeft, this.labelY, Graphics.TOP | Graphics.LEFT);
                }
            } else if (this.labelY > this.host.listTop) {
                graphics.drawString(this.topLabel, this.labelX, this.labelY, Graphics.TOP | Graphics.LEFT);
            }
        }

        if (!this.bottomLabel.equals("")) {
            // With two label lines the second sits one row plus 2 pixels above the box, inside the
            // space setBounds reserved; with one line it sits at labelY.
            if (!this.topLabel.equals("")) {
                bottomLabelY = this.top - (this.font.getHeight() + 2);
            } else {
                bottomLabelY = this.labelY;
            }

            if (bottomLabelY > this.host.listTop) {
                graphics.drawString(this.bottomLabel, this.labelX, bottomLabelY, Graphics.TOP | Graphics.LEFT);
            }
        }

        // The caret bar is 1 pixel wide and is drawn only while no letter is pending.
        if (this.active) {
            graphics.setColor(255, 33, 72);
            if (this.cursorVisible) {
                graphics.fillRect(this.cursorX, this.cursorY, 1, this.font.getHeight() - 1);
            }
        }

        // Two nested outlines plus two lines along the bottom and right edges frame the box.
        graphics.setColor(8421504);
        graphics.drawRect(this.left, this.top, this.width + frameExtra, this.height);
        graphics.setColor(4210752);
        graphics.drawRect(this.left + 1, this.top + 1, this.width + frameExtra - 1, this.height - 1);
        graphics.setColor(13684928);
        graphics.drawLine(this.left + 1, this.top + this.height, this.left + (this.width + frameExtra - 1), this.top + this.height);
        graphics.drawLine(this.left + (this.width + frameExtra), this.top + 2, this.left + (this.width + frameExtra), this.top + this.height);
        if (this.active) {
            graphics.setColor(this.activeColor);
        } else {
            graphics.setColor(this.inactiveColor);
        }

        graphics.drawString(this.displayText, this.left + 5, this.top + 5, Graphics.TOP | Graphics.LEFT);
        // A pending letter is highlighted in place of a caret. cursorX sits just right of it, so
        // the block and the redrawn letter start one letter width to the left.
        if (this.active && !this.cursorVisible && this.chars.size() > 0) {
            String pending = (String) this.chars.elementAt(this.charIndex);
            int pendingWidth = this.font.stringWidth(pending);
            graphics.setColor(255, 33, 72);
            graphics.fillRect(this.cursorX - pendingWidth, this.cursorY, pendingWidth, this.font.getHeight());
            graphics.setColor(this.textColor);
            graphics.drawString(pending, this.cursorX - pendingWidth, this.top + 5, Graphics.TOP | Graphics.LEFT);
        }

    }

    /**
     * Static entry point for the TimerTask in nextChar. It runs on the Timer's own thread, not the
     * thread that delivers key events.
     */
    public static void onCursorTimeout(MultiTapTextField textField) {
        textField.clearPending();
    }
}
