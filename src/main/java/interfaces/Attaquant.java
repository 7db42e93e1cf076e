/*
 * Declares the single strategy by which something damages a Rimbo.
 */
package interfaces;

import survivor.Rimbo;

public interface Attaquant {
    public void attaquerRimbo(Rimbo r);
}
