/*
 * Moves a sprite through the game world and draws it on the canvas that owns it. Each tick,
 * updatePosition shifts posY and the canvas's scrollY together. While jumping it calls
 * updateBounce, which picks a boost from the height band posY falls in. At the bottom of the
 * screen that boost is taken from power once, and the sprite may land, switch the canvas to its
 * idle phase or finish the round. render turns posY into a screen position by subtracting
 * |scrollY| and draws one of these: the landing animation chosen by frame, or the ball with the
 * jump or fall frames chosen by bounceFrames. It may also draw the score row and a rank indicator.
 * Both methods read and write the canvas's public fields, so changing either side changes the
 * other.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BounceSprite{

	/**
	 * Canvas whose fields this class reads and writes on every update and render; it must be set
	 * before either is called.
	 */
	public JumpGameCanvas game;

	/**
	 * Horizontal anchor for all drawing; the ball itself is drawn 20 px right of it, at 46 with
	 * the default.
	 */
	public int startX = 26;    // X position in game world
	/**
	 * World coordinate; the screen position is posY minus |game.scrollY|, so scrolling and moving
	 * must be changed together.
	 */
	public int posY = 36;    // Y position in game world
	public int width = 19;
	public int height = 23;

	public boolean jumping;
	public boolean falling;
	/**
	 * Counts ticks in the current jump or fall. It restarts at 0 when a jump turns into a fall, so
	 * render shows the falling frames from 1.
	 */
	public int bounceFrames;			// Determines how much sprite to render in jump/fall.
	/**
	 * Selects the landing animation step; render draws steps 1 through 8 while landed, and any
	 * other value draws nothing for the sprite.
	 */
	public int frame = 0;

	public boolean landed;
	/**
	 * Set by updateBounce when posY is outside every band or the boost would leave power under 4;
	 * at the bottom it forces landed.
	 */
	public boolean missed;
	public int baseX = 148;          // x of the score display
	/**
	 * Written by render on each call, so updatePosition's prints show the position from the last
	 * render.
	 */
	public int screenY;

	/**
	 * The constructor sets it to 100; each pick in updateBounce is rejected as missed if it would
	 * leave less than 4.
	 */
	public int power = 0;
	public int bounceBoost = 0;
	/**
	 * updateBounce picks a boost only while this is false, and sets it true along with
	 * boostPending, so each clearing allows one pick.
	 */
	public boolean boostReady = true;
	public boolean boostPending= true;

	public boolean showIndicator = false;
	/**
	 * Raises the rank indicator, which is drawn at y 288 minus this value. The bounce in
	 * updatePosition runs only while it exceeds 2.
	 */
	public int indicatorY;
	public int score = 0;
	public boolean finished;
	public boolean scored;
	public int speed;

	public Image crImage1;
	public Image crImage2;
	public Image crImage3;
	public Image blastImage1;
	public Image blastImage2;

	/**
	 * Matched against game.finishOrder to find which rank cell the indicator shows.
	 */
	public int lane;
	/**
	 * Chooses the score row: 0 to 3 map to y 60, 87, 111 and 136 outside king mode.
	 */
	public int rowIndex;
	/**
	 * Jump lift per tick, applied only while above 4. From 6 the sprite rises 6 then 5 px, and
	 * later ticks add no lift.
	 */
	public int bounceDecay = 6;

	public boolean bouncing = false;    
	public int bounceCounter = 0; 
	public int bounceVelocity = 16; 


	/**
	 * Images load in order inside one try, so if one load throws, it and the ones after it stay
	 * null.
	 */
	public BounceSprite(JumpGameCanvas game) {          //Create Sprite-Box
		this.game = game;

		power = 100;
		score = 0;
		lane = 10;
		baseX = 148;

		try {
			crImage1 = Image.createImage("/cr_1.png");
			crImage2 = Image.createImage("/cr_2.png");
			crImage3 = Image.createImage("/cr_3.png");
			blastImage1 = Image.createImage("/blast_1.png");
			blastImage2 = Image.createImage("/blast_2.png");
		} catch (Exception e) { }     
	}    


	/**
	 * Fast mode only nudges the sprite down; all landing, jumping, scrolling and bounce logic runs
	 * in normal mode.
	 */
	public final void updatePosition(){  

		if(game.fastMode){	

			// Pushes the sprite 8 px down per tick until its screen y reaches 64; screen y 60
			// becomes 68, and then the push stops.
			if(posY-Math.abs(game.scrollY) < 64){

				posY += 8;
			}        
		}else{                                      //fastMode false

			// Bottom check. With screenHeight 320, a screen y above 280 takes this branch.
			if(posY - Math.abs(game.scrollY) > (game.screenHeight - 40)) {
				if(landed == false){

					System.out.println("STATE becoming IDEAL");

					// Rest position. It lies past the last band in updateBounce (below 614), so a
					// pick made from here counts as missed.
					posY = 616;



					// Round 1 ends here on touching down, and any positive round adds to the total
					// score.
					if(game.leagueRound == 1){
						game.roundFinished = true;
					}
					if(game.leagueRound > 0){
						game.updateTotalScore();
					}

					// With "no" and a bounce in progress, going idle waits until the bounce
					// counter runs down further below.
					if( game.answerChoice == "no" && bouncing == false ){
						System.out.println("Here in bounce false STATE becoming IDEAL");
						game.phase = game.idlePhase;
						game.gameStarted = false;
					}

					if(game.answerChoice=="yes"){
						game.phase = game.idlePhase;
						game.gameStarted = false;
					}


					System.out.println("##################### Getting down  " + power);
					if(game.answerChoice== "no" || game.answerChoice=="yes")
					{
						// The boost picked at jump start is spent once per landing
						if( boostPending ){
							// With power 100 and a boost of 30, power becomes 70.
							power -=bounceBoost;
							boostPending = false;
						}

						// Landing ends once the power drops below 4. The same limit is checked
						// in updateBounce.
						if(power < 4) 
						{
							landed = true;
						}
					}


					// A miss lands the sprite whatever power remains.
					if(missed){
						landed = true;
					}

				}
			}


			if(jumping){

				// Runs on every jumping tick but changes the boost only when boostReady has been
				// cleared.
				updateBounce();

			}

			// Lands an idle sprite once its screen y passes screenHeight-48, which is 8 px above
			// the bottom check.
			if(posY - Math.abs(game.scrollY) > (game.screenHeight-48) && !jumping && !falling){

				landed = true;
			}


			// Each lift tick also moves the scroll 4 px, in the opposite direction in fast mode.
			if(jumping && bounceDecay > 4){

				posY -= bounceDecay; 

				bounceDecay--;

				if(!game.fastMode)
					game.scrollY += 4; 
				else{
					game.scrollY -= 4;
				}

			}


			// The jump becomes a fall once the screen y passes screenHeight-50.
			if(posY - Math.abs(game.scrollY) > (game.screenHeight -50) && !falling && jumping)
			{
				jumping = false;  
				falling = true;
				bounceFrames = 0; 
			}

			// Make the sprite simulate centering on screen

			if( posY >= game.screenHeight/2 && posY <= game.screenHeight+(game.screenHeight/2) && !game.fastMode){
				if(!jumping && !falling)game.scrollY -= 8;

				else game.scrollY -= 4;    //jumping case
			}


			if(!game.fastMode){
				// Descent stops at 2*screenHeight-30; with screenHeight 320 that is posY 610.
				if(posY < game.screenHeight*2 - 30) {
					if(!jumping && !falling)posY += 8;
					else posY += 4;
				}
			}
			if(jumping)bounceFrames++;
			if(falling)bounceFrames++;
			// With velocity 16 and counter 4, the bounce lifts 16, 8, then 0 px. The counter
			// then reaches 1 and the bounce ends.
			if( bouncing == true && indicatorY>2)
			{
				posY -=bounceVelocity;
				bounceVelocity -=8;
				bounceCounter --;

				System.out.println("eggY in Bounce   "+screenY+"  "+ (game.screenHeight-30)+" Bounce Counter   "+bounceCounter);

				// Ending the bounce also sends the canvas idle and finishes the round, whatever
				// answerChoice is.
				if(bounceCounter<2)
				{
					System.out.println("-----------------eggY in Bounce   "+screenY+"  "+ (game.screenHeight-30)+" Bounce Counter   "+bounceCounter);
					game.phase = game.idlePhase;
					game.gameStarted = false;
					// updateBounce always starts the counter at 4, so it stops at 1 and this inner
					// reset runs only when the counter started at 1 or less.
					if(bounceCounter<1)
					{

						game.roundEnding=false;
						indicatorY = 0;
					}

					game.roundFinished = true;

					// Acts as a floor, so the sprite never stays above the rest position after a
					// bounce.
					if(posY < 616)
					{
						posY = 616;
					}             
					// Reset so the next bounce starts with the same arc.
					bounceVelocity = 16;
					bouncing = false;
				}

			}
		}

	}


	// Picks the boost from where the sprite is when the jump starts
	private void updateBounce(){

		// The "no" path has two band tables, chosen by king mode; only these paths start a bounce.
		if( game.answerChoice == "no" ){

			if( !boostReady ){

				bounceBoost = 0;

				boostReady = true;

				boostPending = true;

				if(game.kingMode){

					// Example: posY 520 in king mode falls in the band from 508 to 541, giving
					// boost 30 and a four-step bounce; power 100 then drops to 70 on landing. At
					// or below 434 nothing is chosen and the boost stays 0.
					if(posY > 434 ){
						if(posY < 468 ){

							bounceBoost = 10;

							System.out.println("Bounce getting true 11");

							bouncing = true;
							bounceCounter = 4;

						}
						else if(posY < 508 ){
							bounceBoost = 20;

							System.out.println("Bounce getting true 11");

							bouncing = true;
							bounceCounter = 4;
						}
						else if(posY < 542 ){
							bounceBoost = 30;
							System.out.println("Bounce getting true 22");

							bouncing = true;
							bounceCounter = 4;
						}
						else  if(posY < 578 ){
							bounceBoost = 40;
							System.out.println("Bounce getting true 33");

							bouncing = true;
							bounceCounter = 4;
						}
						else if(posY < 614 ){
							System.out.println("Bounce getting true 44");

							bouncing = true;
							bounceCounter = 4;
							bounceBoost = 50;
						}
						else
						{
							missed = true;
						}


						// Uses the boost just chosen: power 35 with boost 40 gives 35 - 40 = -5,
						// which is under 4, so the jump is marked missed.
						if( (power - bounceBoost) <4 )
						{
							missed = true;
							return;
						}

					}

				}
				else if(!game.kingMode)
				{

					// Outside king mode the same bands give larger boosts: 20, 30, 40, 60 and 70.
					if(posY > 434 ){
						if(posY < 468 )
						{
							bounceBoost = 20;

							bouncing = true;
							bounceCounter = 4;
						}
						else if(posY < 508 )
						{
							bounceBoost = 30;

							bouncing = true;
							bounceCounter = 4;
						}
						else if(posY < 542 )
						{
							bounceBoost = 40;

							bouncing = true;
							bounceCounter = 4;
						}
						else if(posY < 578 )
						{
							bouncing = true;
							bounceCounter = 4;
							bounceBoost = 60;
						}
						else if(posY < 614 )
						{
							// This band sets a boost without starting a bounce.
							bounceBoost = 70;
						}
						else
						{
							missed = true;
						}


						if( ( power - bounceBoost) <4 )
						{
							missed = true;
							return;
						}

					}
				}
			}
		}
		else if( game.answerChoice == "yes" ){

			if( !boostReady ){

				bounceBoost = 0;

				boostReady = true;

				boostPending= true;


				// The "yes" path never starts a bounce, and its fourth band ends at 572
				// rather than 578.
				if(posY > 434 ){
					if(posY < 468 )
					{
						bounceBoost = 10;
					}
					else if(posY < 508 )
					{
						bounceBoost = 20;
					}
					else if(posY < 542 )
					{
						bounceBoost = 30;
					}
					else  if(posY < 572 )
					{
						bounceBoost = 40;
					}
					else if(posY < 614 )
					{
						bounceBoost = 50;
					}
					else
					{
						missed = true;
					}

					if(  (power - bounceBoost) < 4 )
					{
						missed = true;
					}
				}
			}
		}
	}


	// Render the sprite -----------------------------------------
	public final void render( Graphics g) {

		// Each drawing step below narrows the clip, so it is widened to the whole screen first.
		g.setClip(0,0, game.screenWidth, game.screenHeight);

		// Example: posY 400 with scrollY -200 gives screenY 200.
		screenY = posY - Math.abs(game.scrollY);      // ball position minus scroll position



		// The score is drawn only after the round finishes, and only on the "no" path.
		if(game.roundFinished ){											// show the score
			if(game.answerChoice == "no"){

				g.setFont(game.boldFont);
				g.setColor(255,255,255);

				if( !game.kingMode )
				{

					if(rowIndex==0)	{
						g.drawImage( game.ball1, baseX, 60, Graphics.LEFT | Graphics.TOP);
						g.drawString(" "+score, baseX + 21, 60, Graphics.LEFT | Graphics.TOP);
					}
					else if(rowIndex==1){
						g.drawImage( game.ball1, baseX, 87, Graphics.LEFT | Graphics.TOP);
						g.drawString(" "+score, baseX + 21, 87, Graphics.LEFT | Graphics.TOP);
					}
					else if(rowIndex==2){
						g.drawImage( game.ball1, baseX, 111, Graphics.LEFT | Graphics.TOP);
						g.drawString(" "+score, baseX + 21, 111, Graphics.LEFT | Graphics.TOP);
					}
					else if(rowIndex==3){
						g.drawImage( game.ball1, baseX, 136, Graphics.LEFT | Graphics.TOP);
						g.drawString(" "+score, baseX + 21, 136, Graphics.LEFT | Graphics.TOP);
					}
				}
				else if(rowIndex==0)
				{
					g.drawImage( game.ball1, baseX, 60, Graphics.LEFT | Graphics.TOP);
					g.drawString(" "+score, baseX + 21, 60, Graphics.LEFT | Graphics.TOP);
				}
				else if(rowIndex==1){
					g.drawImage( game.ball1, baseX, 60, Graphics.LEFT | Graphics.TOP);
					g.drawString(" "+score, baseX + 21, 60, Graphics.LEFT | Graphics.TOP);
				}

			}
		}



		// Frames 1 to 3 draw the ball with pieces around it; from frame 4 the ball is gone and the
		// pieces spread wider and higher each step.
		if(landed){
			if(frame == 1){

				// Each image is clipped to its own box first, so only that region of it shows.
				g.setClip(startX + 20, screenY, width, height);
				g.drawImage(game.ball, startX + 20 , screenY , Graphics.LEFT | Graphics.TOP);
				g.setClip(startX + 20, screenY+8, 24, 19);
				g.drawImage(crImage1, startX + 20, screenY +8, Graphics.LEFT | Graphics.TOP);

			}
			else if(frame == 2){

				g.setClip(startX + 20, screenY, width, height);
				g.drawImage(game.ball, startX + 20 , screenY , Graphics.LEFT | Graphics.TOP);
				g.setClip(startX + 20, screenY, 24, 19);
				g.drawImage(crImage1, startX + 20, screenY , Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 17, screenY + 4, 16, 13);
				g.drawImage(crImage2, startX + 17, screenY + 4 , Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 24, screenY + 4, 16, 13);
				g.drawImage(crImage2, startX + 24, screenY + 4, Graphics.LEFT | Graphics.TOP);

			}
			else if(frame == 3){

				g.setClip(startX + 20, screenY, width, height);
				g.drawImage(game.ball, startX + 20 , screenY , Graphics.LEFT | Graphics.TOP);
				g.setClip(startX + 20, screenY-4, 24, 19);
				g.drawImage(crImage1, startX + 20, screenY -4, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 15, screenY +3, 16, 13);
				g.drawImage(crImage2, startX + 15, screenY +3, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 27, screenY +3, 16, 13);
				g.drawImage(crImage2, startX + 27, screenY +3, Graphics.LEFT | Graphics.TOP);

			}
			else if(frame == 4){
				g.setClip(startX + 20, screenY -3, 24, 19);
				g.drawImage(crImage1, startX + 20, screenY -3, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 23, screenY +3, 7, 7);
				g.drawImage(blastImage1, startX + 23, screenY +3, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 30, screenY -2, 7, 7);
				g.drawImage(blastImage1, startX + 30, screenY -2, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 13, screenY -3, 16, 13);
				g.drawImage(crImage2, startX + 13, screenY -3, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 29, screenY -3, 16, 13);
				g.drawImage(crImage2, startX + 29, screenY -3, Graphics.LEFT | Graphics.TOP);

			}
			else if(frame == 5){

				g.setClip(startX + 20, screenY -5, 24, 19);
				g.drawImage(crImage1, startX + 20, screenY -5, Graphics.LEFT | Graphics.TOP);


				g.setClip(startX + 20, screenY +0, 7, 7);
				g.drawImage(blastImage1, startX + 20, screenY +0, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 32, screenY -5, 7, 7);
				g.drawImage(blastImage1, startX + 32, screenY -5, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 11, screenY -1, 16, 13);
				g.drawImage(crImage2, startX + 11, screenY -1, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 32, screenY -2, 16, 13);
				g.drawImage(crImage2, startX + 32, screenY -2, Graphics.LEFT | Graphics.TOP);

			}
			else if(frame == 6){

				g.setClip(startX + 20, screenY - 7, 24, 19);
				g.drawImage(crImage1, startX + 20, screenY - 7, Graphics.LEFT | Graphics.TOP);


				g.setClip(startX + 17, screenY - 8, 4, 4);
				g.drawImage(blastImage2, startX + 17, screenY - 8, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 38, screenY - 8, 4, 4);
				g.drawImage(blastImage2, startX + 38, screenY - 8, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 8, screenY - 3, 16, 13);
				g.drawImage(crImage2, startX + 8, screenY - 3, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 35, screenY - 3, 16, 13);
				g.drawImage(crImage2, startX + 35, screenY - 3, Graphics.LEFT | Graphics.TOP);	

			}
			else if(frame == 7){

				g.setClip(startX + 20, screenY - 12, 16, 13);
				g.drawImage(crImage2, startX + 20, screenY - 12, Graphics.LEFT | Graphics.TOP);	


				g.setClip(startX + 11, screenY - 14, 4, 4);
				g.drawImage(blastImage2, startX + 11, screenY - 14, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 42, screenY - 12, 4, 4);
				g.drawImage(blastImage2, startX + 42, screenY - 12, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 3, screenY - 9, 11, 9);
				g.drawImage(crImage3, startX + 3, screenY - 9, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 39, screenY - 7, 11, 9);
				g.drawImage(crImage3, startX + 39, screenY - 7, Graphics.LEFT | Graphics.TOP);

			}
			else if(frame == 8){

				g.setClip(startX + 20, screenY - 14, 16, 13);
				g.drawImage(crImage2, startX + 20, screenY - 14, Graphics.LEFT | Graphics.TOP);	


				g.setClip(startX + 9, screenY - 16, 4, 4);
				g.drawImage(blastImage2, startX + 9, screenY - 16, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 44, screenY - 14, 4, 4);
				g.drawImage(blastImage2, startX + 44, screenY - 14, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 1, screenY - 11, 11, 9);
				g.drawImage(crImage3, startX + 1, screenY - 11, Graphics.LEFT | Graphics.TOP);

				g.setClip(startX + 41, screenY - 9, 11, 9);
				g.drawImage(crImage3, startX + 41, screenY - 9, Graphics.LEFT | Graphics.TOP);



			}
		}
		else{

			// At exactly 56 in fast mode, neither branch draws.
			if( game.fastMode && (posY - Math.abs(game.scrollY)) < 56 ){

				// In fast mode the ball is drawn with no check on the round state.
				g.drawImage(game.ball, startX + 20 , screenY , Graphics.LEFT | Graphics.TOP);
			}
			else if( !game.fastMode || (posY - Math.abs(game.scrollY)) > 56 ){

				if( !game.fastMode ){
					// In normal mode the ball is drawn only outside relegation and bonus rounds
					// and when leagueRound is not 0, with the crown over it for a new king.
					if(!game.relegationShown && !game.bonusRound){

						if(game.leagueRound != 0){


							g.drawImage(game.ball, startX + 20 , screenY , Graphics.LEFT | Graphics.TOP);
							// Draw the crown
							if(game.isNewKing){

								g.setClip(startX + 20, screenY - 4, 19, 9);
								g.drawImage(game.crown, startX + 20 , screenY - 4, Graphics.LEFT | Graphics.TOP);

							}
						}
					}
				}            
			}



			//Render the sprite here----  
			if(jumping){
				// Frames grow from 40x24 to 44x24 to 47x24, then hold the 62x49 image for every
				// later tick of the jump.
				if(bounceFrames == 1)
				{      
					g.setClip(startX + (20 - 10), screenY - 12, 40, 24);             
					g.drawImage(game.balloonImages[0], startX + (20 - 10), screenY - 12, Graphics.LEFT | Graphics.TOP); 

				}
				else if(bounceFrames == 2)
				{
					g.setClip(startX + (20 - 13), screenY - 18, 44, 24);           
					g.drawImage(game.balloonImages[1], startX + (20 - 13), screenY - 18, Graphics.LEFT | Graphics.TOP); 

				}
				else if(bounceFrames == 3){       

					g.setClip(startX + (20 - 14), screenY - 26, 47, 24);               
					g.drawImage(game.balloonImages[2], startX + (20 - 14), screenY - 26, Graphics.LEFT | Graphics.TOP); 

				}
				else if(bounceFrames > 3){

					g.setClip(startX + (20 - 22), screenY - 48, 62, 49);              
					g.drawImage(game.balloonImages[3], startX + (20 - 22), screenY - 48, Graphics.LEFT | Graphics.TOP); 

				}
			}else if(falling){
				// The fall replays the jump's frames 3 and 2 as its ticks 1 and 2.
				if(bounceFrames == 1){

					g.setClip(startX + (20 - 14), screenY - 26, 47, 24);               
					g.drawImage(game.balloonImages[2], startX + (20 - 14), screenY - 26, Graphics.LEFT | Graphics.TOP); 

				}
				else if(bounceFrames == 2){

					g.setClip(startX + (20 - 13), screenY - 18, 44, 24);           
					g.drawImage(game.balloonImages[1], startX + (20 - 13), screenY - 18, Graphics.LEFT | Graphics.TOP); 

				}
				else if(bounceFrames > 4){

					g.setClip(startX + (20 - 13), screenY - 18, 44, 24);

				}
			}

		}

		// Drawn last so it sits over the sprite and the landing pieces.
		if(showIndicator) {

			renderIndicator(g);	
		}
	}

	// Render an indication above the sprite        
	private void renderIndicator(Graphics g) {


		// Stays 0 if lane is not among the first four finishOrder entries.
		int place = 0;        //row index

		// Only the first four finishOrder entries are searched, and the first match wins.
		for(int i = 0; i <= 3; i++){

			if (game.finishOrder[i] == lane){
				place = i;
				break;
			}
		}                

		// Before landing the indicator rises as indicatorY grows; indicatorY 20 draws it at y 268.
		if (!landed){   

			g.setClip( startX + 26, 288 - indicatorY, 7, 9);
			// rankPositions holds 7 px cells. Shifting left by place*7 shows cell place through the
			// 7x9 clip, so place 2 draws at startX+12.
			g.drawImage(game.rankPositions, startX + 26 - place* 7, 288 - indicatorY, Graphics.LEFT | Graphics.TOP); 

		} else if(landed && frame == 8) { 

			// At the last landing frame, cell 3 is shown whatever place was found, shifted left by
			// 3 * 7 = 21 px.
			g.setClip( startX + 26, 288 - indicatorY, 7, 9);
			g.drawImage(game.rankPositions, startX + 26 - 3 * 7, 288 - indicatorY, Graphics.LEFT | Graphics.TOP); 

		}



	}
}
