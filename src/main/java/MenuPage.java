/**
 * Type of JumpGameCanvas.menu. The canvas keeps the field but calls nothing on it.
 */
public final class MenuPage
{
}
