/*
 * Holds one stateless static lookup from a category name to a drawable resource ID, so callers
 * need no instance.
 */
package ralvidor.activity;

import com.ralvidor.statusbook.R;

public class GetIcon {
    /**
     * Maps a category name to a drawable by substring match. The checks run in order and the first
     * match wins, so a name holding several keywords gets the earliest one's icon. For example,
     * "Best Life" gets the life icon because "Life" is tested before "Best". A longer keyword that
     * holds a shorter one ("Cute Love", "I Love You", "Motivational") is tested first. Matching is
     * case-sensitive. A null name throws NullPointerException, and -1 is returned when nothing
     * matches.
     */
    public static int getResourceID(String name) {
        int ID = -1;
        if (name.contains("Cute Love")) {
            ID = R.drawable.cutelove;
        } else if (name.contains("I Love You")) {
            ID = R.drawable.iloveyou;
        } else if (name.contains("Love")) {
            ID = R.drawable.love;
        } else if (name.contains("Attitude")) {
            ID = R.drawable.attitude;
        } else if (name.contains("Sad")) {
            ID = R.drawable.sad;
        } else if (name.contains("Funny")) {
            ID = R.drawable.funny;
        } else if (name.contains("Mother")) {
            ID = R.drawable.mother;
        } else if (name.contains("Father")) {
            ID = R.drawable.father;
        } else if (name.contains("Friendship")) {
            ID = R.drawable.friendship;
        } else if (name.contains("Truth")) {
            ID = R.drawable.truth;
        } else if (name.contains("Life")) {
            ID = R.drawable.life;
        } else if (name.contains("Motivational")) {
            ID = R.drawable.motivational ;
        } else if (name.contains("Motivation")) {
            ID = R.drawable.motivation;
        } else if (name.contains("Experience")) {
            ID = R.drawable.experience ;
        } else if (name.contains("Happiness")) {
            ID = R.drawable.happiness;
        } else if (name.contains("Hope")) {
            ID = R.drawable.hope;
        } else if (name.contains("Success")) {
            ID = R.drawable.success;
        } else if (name.contains("Time")) {
            ID = R.drawable.time;
        } else if (name.contains("Romantic")) {
            ID = R.drawable.romantic;
        } else if (name.contains("Inspiring")) {
            ID = R.drawable.inspiring;
        } else if (name.contains("Smile")) {
            ID = R.drawable.smile;
        } else if (name.contains("Best")) {
            ID = R.drawable.best;
        } else if (name.contains("Cool")) {
            ID = R.drawable.cool;
        } else if (name.contains("Angry")) {
            ID = R.drawable.angry;
        } else if (name.contains("Flirt")) {
            ID = R.drawable.flirt;
        } else if (name.contains("Humour")) {
            ID = R.drawable.humor;
        } else if (name.contains("Witty")) {
            ID = R.drawable.witty;
        } else if (name.contains("Crush")) {
            ID = R.drawable.crush;
        } else if (name.contains("Relationship")) {
            ID = R.drawable.relationship;
        } else if (name.contains("Crazy")) {
            ID = R.drawable.crazy;
        } else if (name.contains("Exam")) {
            ID = R.drawable.exam;
        } else if (name.contains("Cute")) {
            ID = R.drawable.cute;
        } else if (name.contains("Miss")) {
            ID = R.drawable.missyou;
        } else if (name.contains("Kiss")) {
            ID = R.drawable.kiss;
        } else if (name.contains("Fool")) {
            ID = R.drawable.fool;
        } else if (name.contains("Good Morning")) {
            ID = R.drawable.goodmorning;
        } else if (name.contains("Good Night")) {
            ID = R.drawable.goodnight;
        } else if (name.contains("Poem")) {
            ID = R.drawable.poem;
        } else if (name.contains("Humor")) {
            ID = R.drawable.humor;
        } else if (name.contains("Shot")) {
            ID = R.drawable.shot;
        } else if (name.contains("Remember")) {
            ID = R.drawable.remember;
        } else if (name.contains("Parents")) {
            ID = R.drawable.parents;
        } else if (name.contains("Other")) {
            ID = R.drawable.other;
        } else if (name.contains("Collection 1")) {
            ID = R.drawable.collection1;
        } else if (name.contains("Collection 2")) {
            ID = R.drawable.collection2;
        } else if (name.contains("Collection 3")) {
            ID = R.drawable.collection3;
        }else if (name.contains("Collection 4")) {
            ID = R.drawable.collection4;
        }else if (name.contains("Collection 5")) {
            ID = R.drawable.collection5;
        } else if (name.contains("Emotional")) {
            ID = R.drawable.emotional;
        }
        return  ID;
    }
}
