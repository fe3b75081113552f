package unnamed;

import java.util.Vector;

/** A list model of games that matches the game name ignoring case */
public final class SearchableListModel extends ListModel {
    /** Constructs object of this class */
    public SearchableListModel(Vector items) {
        super(items);
    }
    
    /** Returns true if a substring text is contained in game */
    public final boolean matches(String text, Object game) {
        String name = ((GameInfo) (game)).getName();
        if (name.toUpperCase().indexOf(text.toUpperCase()) >= 0) {
            return true;
        }
        return false;
    }
}
