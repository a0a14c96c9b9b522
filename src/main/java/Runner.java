/*
 * Models one racer for the canvas: update advances its track position each tick and drives a jump,
 * fall and landing cycle, and paint turns that state into the sprite, balloon frames, lane or
 * results icon, crown and finish-place badge. It reads much of the game's shared state (screen
 * size, scrollY, kingMode, leagueRound, bonusRound, opponents) and writes some back: update can
 * lower scrollY and set roundFinished, and paint in king mode replaces game.ball and game.ball1.
 * update moves y in track coordinates, and paint maps that to the screen by subtracting the
 * absolute scrollY into drawY.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class Runner
{
  public JumpGameCanvas game;
  public int x;
  public int drawY;
  public int y;
  public boolean jumping;
  public boolean falling;
  public boolean landed;
  public int frame;
  /**
   * Sprite size in pixels, used for the sprite and lane-icon clips.
   */
  public int width = 19;
  public int height = 23;
  public boolean showScore = false;
  public boolean finished = false;
  public boolean showIndicator = false;
  /**
   * Offset for the finish badge, which is drawn at y 288 minus this value.
   */
  public int scoreY;
  public int score;
  public Random random = new Random();
  /**
   * Results-screen row from 0 to 3; any other value draws no row.
   */
  public int rowIndex;
  /**
   * Counts update ticks spent landed; only reset clears it.
   */
  public int landTimer = 0;
  /**
   * Picks the lane-icon row and marks lane 1 as the runner that can scroll the view and wear the
   * crown.
   */
  public int lane = 0;
  /**
   * X of the lane and results icon; the score text goes 21 px to its right.
   */
  public int baseX = 148;

  public Runner(JumpGameCanvas game, int lane)
  {
    this.game = game;
    this.lane = lane;
  }

  /**
   * Clears landing state and puts the runner at the start, with drawY matching y until the next
   * paint; jumping, falling and frame keep their old values.
   */
  public final void reset(int startX, int startY)
  {
    this.landed = false;
    this.landTimer = 0;
    this.x = startX;
    this.y = startY;
    this.drawY = startY;
    this.baseX = 148;
  }

  /**
   * One tick, in this order: optional scroll, downward move, jump trigger, jump-to-fall switch,
   * frame counting, then landing and step back.
   */
  public final void update()
  {
    // While fast mode is on and the runner held in opponents[1] is between half a screen and 1.5
    // screens plus 40 px down, the lane-1 runner lowers scrollY by 8 per tick, or by 4 while
    // jumping.
    if ((this.lane == 1) && (this.game.opponents[1].y >= this.game.screenHeight / 2) && (this.game.opponents[1].y <= this.game.screenHeight + this.game.screenHeight / 2 + 40) && (this.game.fastMode))
    {
      if (!this.jumping)
        this.game.scrollY -= 8;
      else if ((this.jumping) || (this.falling))
        this.game.scrollY -= 4;
    }
    // Moves down 8 px per tick, 4 while jumping, until y reaches 2 × screenHeight − 30; with a 208
    // px screen that stop is 386.
    if (this.y < this.game.screenHeight * 2 - 30)
    {
      if (!this.jumping)
        this.y += 8;
      else
        this.y += 4;
    }
    if (this.game.kingMode)
    {
      // King mode jumps inside a band a quarter screen high: with screenHeight 208, for 232 < y <
      // 284.
      if ((this.y > this.game.screenHeight + 24) && (this.y < this.game.screenHeight + this.game.screenHeight / 4 + 24))
      {
        this.jumping = true;
        this.y += 4;
      }
    }
    else if ((!this.game.kingMode) && (this.y > this.game.screenHeight - 8) && (this.y < this.game.screenHeight + this.game.screenHeight / 4 - 8) && (randomInt(1) == 0))
    {
      // randomInt(1) is always 0, since any int modulo 1 is 0, so outside king mode the jump
      // starts whenever y is between screenHeight − 8 and a quarter screen below that.
      this.jumping = true;
      this.y += 4;
    }
    // Near the bottom, past 2 × screenHeight − 56 (360 for a 208 px screen), a jump turns into a
    // fall and the frame counter restarts.
    if ((this.y > this.game.screenHeight * 2 - 56) && (this.jumping))
    {
      this.jumping = false;
      this.falling = true;
      this.frame = 0;
    }
    if (this.jumping)
      this.frame += 1;
    if (this.falling)
      this.frame += 1;
    // The fall lasts until frame passes 2: it is 1 and 2 on the next two ticks and 3 on the third,
    // which lands the runner.
    if ((this.falling) && (this.frame > 2))
    {
      this.landed = true;
      this.frame = 0;
      // In league round 1 with fast mode, this landing ends the round.
      if ((this.game.leagueRound == 1) && (this.game.fastMode))
        this.game.roundFinished = true;
    }
    if (this.landed)
    {
      this.landTimer += 1;
      this.falling = false;
      // Because landTimer is not reset here, only the first landing after reset waits three ticks;
      // later landings step back 16 px on the tick they happen.
      if (this.landTimer > 2)
      {
        this.y -= 16;
        this.landed = false;
      }
    }
  }

  /**
   * Returns 0 to bound − 1 by taking the absolute remainder; a bound of 0 throws
   * ArithmeticException.
   */
  private int randomInt(int bound)
  {
    return Math.abs(this.random.nextInt() % bound);
  }

  public final void paint(Graphics graphics)
  {
    // The absolute value means scrollY acts as a scroll distance whatever its sign.
    this.drawY = (this.y - Math.abs(this.game.scrollY));
    if (!this.game.roundFinished)
    {
      if (!this.game.kingMode)
      {
        if (this.lane == 0)
        {
          // Lane rows sit at y 87, 111 and 136.
          graphics.setClip(this.baseX, 87, this.width, this.height);
          graphics.drawImage(this.game.ball1, this.baseX, 87, Graphics.TOP | Graphics.LEFT);
        }
        else if (this.lane == 1)
        {
          graphics.setClip(this.baseX, 111, this.width, this.height);
          graphics.drawImage(this.game.ball1, this.baseX, 111, Graphics.TOP | Graphics.LEFT);
        }
        else if (this.lane == 2)
        {
          graphics.setClip(this.baseX, 136, this.width, this.height);
          graphics.drawImage(this.game.ball1, this.baseX, 136, Graphics.TOP | Graphics.LEFT);
        }
      }
      else
      {
        // In king mode the colour in randomBallColors[1] replaces the game's shared ball and ball1
        // images, so the icon and sprite drawn here, and any later drawing of game.ball, use that
        // colour; a value outside 0 to 3 keeps the previous images.
        if (this.game.randomBallColors[1] == 0)
        {
          this.game.ball = this.game.blueFrames[this.game.animFrame];
          this.game.ball1 = this.game.ball1Alt;
        }
        else if (this.game.randomBallColors[1] == 1)
        {
          this.game.ball = this.game.greenFrames[this.game.animFrame];
          this.game.ball1 = this.game.ball2;
        }
        else if (this.game.randomBallColors[1] == 2)
        {
          this.game.ball = this.game.redFrames[this.game.animFrame];
          this.game.ball1 = this.game.ball3;
        }
        else if (this.game.randomBallColors[1] == 3)
        {
          this.game.ball = this.game.orangeFrames[this.game.animFrame];
          this.game.ball1 = this.game.ball4;
        }
        graphics.setClip(this.baseX, 87, this.width, this.height);
        graphics.drawImage(this.game.ball1, this.baseX, 87, Graphics.TOP | Graphics.LEFT);
      }
    }
    else if (this.game.roundFinished)
    {
      graphics.setColor(255, 255, 255);
      graphics.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
      if (!this.game.kingMode)
      {
        // On the results screen, rowIndex 0–3 selects the row at y 60, 87, 111 or 136, with the score
        // beside the icon.
        if (this.rowIndex == 0)
        {
          graphics.drawImage(this.game.ball1, this.baseX, 60, Graphics.TOP | Graphics.LEFT);
          graphics.drawString(" " + this.score, this.baseX + 21, 60, Graphics.TOP | Graphics.LEFT);
        }
        else if (this.rowIndex == 1)
        {
          graphics.drawImage(this.game.ball1, this.baseX, 87, Graphics.TOP | Graphics.LEFT);
          graphics.drawString(" " + this.score, this.baseX + 21, 87, Graphics.TOP | Graphics.LEFT);
        }
        else if (this.rowIndex == 2)
        {
          graphics.drawImage(this.game.ball1, this.baseX, 111, Graphics.TOP | Graphics.LEFT);
          graphics.drawString(" " + this.score, this.baseX + 21, 111, Graphics.TOP | Graphics.LEFT);
        }
        else if (this.rowIndex == 3)
        {
          graphics.drawImage(this.game.ball1, this.baseX, 136, Graphics.TOP | Graphics.LEFT);
          graphics.drawString(" " + this.score, this.baseX + 21, 136, Graphics.TOP | Graphics.LEFT);
        }
      }
      else
      {
        if (this.game.randomBallColors[1] == 0)
        {
          this.game.ball = this.game.blueFrames[this.game.animFrame];
          this.game.ball1 = this.game.ball1Alt;
        }
        else if (this.game.randomBallColors[1] == 1)
        {
          this.game.ball = this.game.greenFrames[this.game.animFrame];
          this.game.ball1 = this.game.ball2;
        }
        else if (this.game.randomBallColors[1] == 2)
        {
          this.game.ball = this.game.redFrames[this.game.animFrame];
          this.game.ball1 = this.game.ball3;
        }
        else if (this.game.randomBallColors[1] == 3)
        {
          this.game.ball = this.game.orangeFrames[this.game.animFrame];
          this.game.ball1 = this.game.ball4;
        }
        graphics.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
        graphics.drawImage(this.game.ball1, this.baseX, 87, Graphics.TOP | Graphics.LEFT);
        // King results show the score of the runner in opponents[1], not this runner's own score.
        graphics.drawString(" " + this.game.opponents[1].score, this.baseX + 21, 87, Graphics.TOP | Graphics.LEFT);
      }
    }
    // The sprite appears while landed, or at any time outside bonus rounds once leagueRound is
    // nonzero.
    if ((this.landed) || ((!this.game.bonusRound) && (this.game.leagueRound != 0)))
    {
      graphics.setClip(this.x, this.drawY, this.width, this.height);
      graphics.drawImage(this.game.ball, this.x, this.drawY, Graphics.TOP | Graphics.LEFT);
    }
    if (this.jumping)
    {
      // Jump frames 1 to 3 show balloonImages 0 to 2 in growing clips; from frame 4 on the largest
      // image stays.
      if (this.frame == 1)
      {
        graphics.setClip(this.x - 10, this.drawY - 12, 40, 24);
        graphics.drawImage(this.game.balloonImages[0], this.x - 10, this.drawY - 12, Graphics.TOP | Graphics.LEFT);
      }
      else if (this.frame == 2)
      {
        graphics.setClip(this.x - 13, this.drawY - 18, 44, 24);
        graphics.drawImage(this.game.balloonImages[1], this.x - 13, this.drawY - 18, Graphics.TOP | Graphics.LEFT);
      }
      else if (this.frame == 3)
      {
        graphics.setClip(this.x - 14, this.drawY - 26, 47, 24);
        graphics.drawImage(this.game.balloonImages[2], this.x - 14, this.drawY - 26, Graphics.TOP | Graphics.LEFT);
      }
      else if (this.frame > 3)
      {
        graphics.setClip(this.x - 22, this.drawY - 43, 62, 49);
        graphics.drawImage(this.game.balloonImages[3], this.x - 22, this.drawY - 43, Graphics.TOP | Graphics.LEFT);
      }
    }
    else if (this.falling)
    {
      // The fall plays the balloon images back down from 2 to 1, and after frame 2 a zero-size
      // clip draws nothing.
      if (this.frame == 1)
      {
        graphics.setClip(this.x - 22, this.drawY - 37, 62, 49);
        graphics.drawImage(this.game.balloonImages[2], this.x - 22, this.drawY - 37, Graphics.TOP | Graphics.LEFT);
      }
      else if (this.frame == 2)
      {
        graphics.setClip(this.x - 14, this.drawY - 23, 47, 24);
        graphics.drawImage(this.game.balloonImages[1], this.x - 14, this.drawY - 23, Graphics.TOP | Graphics.LEFT);
      }
      else if (this.frame > 2)
        graphics.setClip(this.x, this.drawY, 0, 0);
    }
    // The crown goes only on the lane-1 runner, in king mode outside bonus rounds, once
    // leagueRound is nonzero and isNewKing is false.
    if ((!this.game.isNewKing) && (this.game.kingMode) && (!this.game.bonusRound) && (this.game.leagueRound != 0) && (this.lane == 1))
    {
      graphics.setClip(this.x, this.drawY - 4, 19, 9);
      graphics.drawImage(this.game.crown, this.x, this.drawY - 4, Graphics.TOP | Graphics.LEFT);
    }
    if (this.showIndicator)
      paintIndicator(graphics);
  }

  /**
   * Finds where this lane sits in the first four finishOrder entries (0 if absent) and shows that
   * 7 px cell of rankPositions: for place 2 the strip is shifted 14 px left, so pixels 14 to 20
   * fall in the 7 × 9 clip.
   */
  private void paintIndicator(Graphics graphics)
  {
    int j = 0;
    for (int i = 0; i <= 3; i++)
      if (this.game.finishOrder[i] == this.lane)
      {
        j = i;
        break;
      }
    graphics.setClip(this.x + 6, 288 - this.scoreY, 7, 9);
    graphics.drawImage(this.game.rankPositions, this.x + 6 - j * 7, 288 - this.scoreY, Graphics.TOP | Graphics.LEFT);
  }
}
