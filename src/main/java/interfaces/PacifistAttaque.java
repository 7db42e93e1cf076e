/*
 * An attack strategy whose method does nothing, so the Rimbo is left untouched.
 */
package interfaces;

import survivor.Rimbo;

public class PacifistAttaque implements Attaquant{
    @Override
    public void attaquerRimbo(Rimbo r) {
    }

}
