/*
 * Holds a signed duration as separate counts from years down to milliseconds, plus a sign flag,
 * and converts it to and from the ISO 8601 duration text form such as "-P1Y2M3DT4H5M6.789S". parse
 * builds a fresh instance by splitting the text at P and T and reading the number before each unit
 * letter. toString rebuilds the text from the counts that are above zero. parse keeps the sign out
 * of the counts: a negative duration holds positive counts with the flag set.
 */
package com.syterel.exchange;

public class Duration {
    
    /**
     * The sign is kept apart from the counts. No constructor sets it, so it starts false and
     * changes only through setNegative, which parse calls for a leading minus.
     */
    private boolean negative;
    private int years;
    private int months;
    private int days;
    private int hours;
    private int minutes;
    private int seconds;
    /**
     * Thousandths of a second. parse fills it from up to three fraction digits, and toString
     * prints it zero-padded to three places after the seconds.
     */
    private int milliseconds;

    public Duration() {
        
    }
    
    /**
     * Each constructor fills the leading units from years downward and leaves the later ones at
     * zero, so new Duration(1, 2) means one year and two months.
     */
    public Duration(int years, int months, int days, int hours, int minutes, int seconds, int milliseconds) {
        this.years = years;
        this.months = months;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.milliseconds = milliseconds;
    }
    
    public Duration(int years, int months, int days, int hours, int minutes, int seconds) {
        this.years = years;
        this.months = months;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }
    
    public Duration(int years, int months, int days, int hours, int minutes) {
        this.years = years;
        this.months = months;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }
    
    public Duration(int years, int months, int days, int hours) {
        this.years = years;
        this.months = months;
        this.days = days;
        this.hours = hours;
    }
    
    public Duration(int years, int months, int days) {
        this.years = years;
        this.months = months;
        this.days = days;
    }
    
    public Duration(int years, int months) {
        this.years = years;
        this.months = months;
    }
    
    public Duration(int years) {
        this.years = years;
    }
    
    /**
     * Null input, or text with no P, gives an all-zero duration, which is still marked negative if
     * the text began with a minus. Number text that is not a plain integer makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static Duration parse(String value) {
        Duration duration = new Duration();
        
        if (value != null) {
            value = value.trim();
            // The minus is recorded but not removed; the search for P skips past it, so "-P2D"
            // yields days 2 with the flag set.
            if (value.startsWith("-")) {
                duration.setNegative(true);
            }
            
            int indexP = value.indexOf("P");
            
            if (indexP != -1) { 
                // T is looked up in the whole trimmed text. It splits the date units before it
                // from the time units after it, which lets M mean months on one side and minutes
                // on the other.
                int indexT = value.indexOf("T");
              
                if (indexT == -1) { //no time is present
                    String datePart = value.substring(indexP + 1);
                    
                    int indexY = datePart.indexOf("Y");
                    // A unit is read only when its letter has at least one character before it.
                    // After each read the consumed prefix is dropped so the next letter is found
                    // in the remainder: for "1Y2M" the Y step reads 1 and leaves "2M", then the M
                    // step reads 2.
                    if (indexY > 0) {
                        String stringYears = datePart.substring(0, indexY);
                        if (stringYears.length() > 0) {
                            duration.setYears(Integer.parseInt(stringYears));
                        }
                        datePart = datePart.substring(indexY + 1);
                    }
                    
                    int indexM = datePart.indexOf("M");
                    if (indexM > 0) {
                        String stringMonths = datePart.substring(0, indexM);
                        if (stringMonths.length() > 0) {
                            duration.setMonths(Integer.parseInt(stringMonths));
                        }
                        datePart = datePart.substring(indexM + 1);
                    }
                    
                    int indexD = datePart.indexOf("D");
                    if (indexD > 0) {
                        String stringDays = datePart.substring(0, indexD);
                        if (stringDays.length() > 0) {
                            duration.setDays(Integer.parseInt(stringDays));
                        }
                    }                   
                } else { //date and time are present
                    // Same date steps as the branch above, but the text ends at T, so for "P3DT4H"
                    // the date text is "3D".
                    String datePart = value.substring(indexP + 1, indexT);
                    
                    int indexY = datePart.indexOf("Y");
                    if (indexY > 0) {
                        String stringYears = datePart.substring(0, indexY);
                        if (stringYears.length() > 0) {
                            duration.setYears(Integer.parseInt(stringYears));
                        }
                        datePart = datePart.substring(indexY + 1);
                    }
                    
                    int indexM = datePart.indexOf("M");
                    if (indexM > 0) {
                        String stringMonths = datePart.substring(0, indexM);
                        if (stringMonths.length() > 0) {
                            duration.setMonths(Integer.parseInt(stringMonths));
                        }
                        datePart = datePart.substring(indexM + 1);
                    }
                    
                    int indexD = datePart.indexOf("D");
                    if (indexD > 0) {
                        String stringDays = datePart.substring(0, indexD);
                        if (stringDays.length() > 0) {
                            duration.setDays(Integer.parseInt(stringDays));
                        }
                    }
                    
                    // For "PT1H30M" the time text is "1H30M": the H step reads hours 1 and leaves
                    // "30M", which then gives minutes 30.
                    String timePart = value.substring(indexT + 1);
                    
                    int indexH = timePart.indexOf("H");
                    if (indexH > 0) {
                        String stringHours = timePart.substring(0, indexH);
                        if (stringHours.length() > 0) {
                            duration.setHours(Integer.parseInt(stringHours));
                        }
                        timePart = timePart.substring(indexH + 1);
                    }
                    
                    int indexMin = timePart.indexOf("M");
                    if (indexMin > 0) {
                        String stringMinutes = timePart.substring(0, indexMin);
                        if (stringMinutes.length() > 0) {
                            duration.setMinutes(Integer.parseInt(stringMinutes));
                        }
                        timePart = timePart.substring(indexMin + 1);
                    }
                    
                    int indexS = timePart.indexOf("S");
                    if (indexS > 0) {
                        String stringSeconds = timePart.substring(0, indexS);
                        if (stringSeconds.length() > 0) {
                            // The digits after the point are padded or cut to three places and
                            // stored as milliseconds. "6.250S" gives 6 seconds and 250 milliseconds.
                            int indexPoint = stringSeconds.indexOf(".");
                            // The point needs at least one character before it to be treated as a
                            // fraction. For "1.5" the fraction "5" is padded to "500", giving 1
                            // second and 500 milliseconds.
                            if (indexPoint > 0) {
                                String secondsPart = stringSeconds.substring(0, indexPoint);
                                String millisecondsPart = (stringSeconds.substring(indexPoint + 1) + "000").substring(0, 3);
                                duration.setSeconds(Integer.parseInt(secondsPart));
                                duration.setMilliseconds(Integer.parseInt(millisecondsPart));
                            } else {
                                duration.setSeconds(Integer.parseInt(stringSeconds));
                            }
                        }
                    }             
                }
            }
        }
        
        return duration;
    }

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    public int getMilliseconds() {
        return milliseconds;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getMonths() {
        return months;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getYears() {
        return years;
    }

    public boolean isNegative() {
        return negative;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMilliseconds(int milliseconds) {
        this.milliseconds = milliseconds;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setNegative(boolean negative) {
        this.negative = negative;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setYears(int years) {
        this.years = years;
    }

    @Override
    public String toString() {
        // The text starts with a minus when the flag is set, then P, then each unit whose count is
        // above zero; counts of zero or below are left out.
        String value = "";

        if (negative) {
            value += "-";
        }

        value += "P";

        if (years > 0) {
            value += years + "Y";
        }
        if (months > 0) {
            value += months + "M";
        }
        if (days > 0) {
            value += days + "D";
        }
        // T is written only when some time unit is above zero, so new Duration(1, 0, 0, 2) prints
        // "P1YT2H" while new Duration(0, 0, 3) prints "P3D".
        if (hours > 0 || minutes > 0 || seconds > 0 || milliseconds > 0) {
            value += "T";
        }
        if (hours > 0) {
            value += hours + "H";
        }

        if (minutes > 0) {
            value += minutes + "M";
        }

        if (seconds > 0) {
            if (milliseconds > 0) {
                value += seconds + ".";
                // %03d keeps the leading zeros of the fraction: 2 seconds and 5 milliseconds print
                // as "2.005S", which parse reads back as 5 milliseconds.
                value += String.format("%03d", milliseconds) + "S";
            } else {
                value += seconds + "S";
            }
        } else if (milliseconds > 0) {
            // Milliseconds with no whole seconds still need a seconds figure, so 5 milliseconds
            // alone prints "PT0.005S".
            value += "0.";
            value += String.format("%03d", milliseconds) + "S";
        }

        // A bare P or -P carries no unit, so a zero duration is written as "P0D", and a negative
        // zero duration loses its minus here.
        if (value.equals("P") || value.equals("-P")) {
            return "P0D";
        } else {		
            return value;
        }

    }

}
