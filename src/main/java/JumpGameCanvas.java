import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class JumpGameCanvas extends FullCanvas implements Runnable 
{
	//-------------------------------------------------------------------
	public Base_Jump         midlet;
	public BounceSprite      player;
	public Runner[]          opponents;
	public Image             moreGamesImage;
	public String            playerName;
	public boolean           loading = true;
	public int[]             leagueScores = new int[6];
	public String[]          highScoreNames;
	public int[]             highScoreValues;
	public static String     debugText = "";
	public boolean           scoreFound = false;
	public MenuPage          menu = null;
	public Overlay           overlay;
	public int               highlightRank = -1;
	public int               scorePage = 0;
	public int               pageCount = 0;
	public Vector            dailyScores;
	public Vector            monthlyScores;
	public Vector            weeklyScores;
	public int               scoreType = 0;
	public int               highScorePage = 1;
	public Vector            currentScores;
	public boolean           rankingSubmitted = false;
	private Image            offscreen = null;
	private Graphics         offscreenGraphics;
	public int               soundLevel = 1;
	// Y position of each frame of the loading animation.
	public int[]             rowYPositions = {121, 135, 146, 146, 146, 146, 146, 141, 141, 145, 145, 145};
	public Image[]           loadingFrames = new Image[12];
	public int               loadingFrame = 0;
	public Image             splashImage;
	public Image             j2playImage;
	public Image             jumpLogo;
	public Image             menuNormal;
	public Image             menuOver;
	public Image             scoreMenuNormal;
	public Image             scoreMenuOver;
	public Image             background;
	public Image             sideBackground;
	public Image             sideBackground1;
	public Image             ball;
	public Image             stand;
	public Image             love;
	public Image             money;
	public Image             ready;
	public Image             setImage;
	public Image             goImage;
	public Image             oldman;
	public Image             emptyMug;
	public Image[]           mugImages;
	public Image[]           balloonImages;
	public Image             goldDigits;
	public Image             crown;
	public Image[]           blueFrames;
	public Image[]           greenFrames;
	public Image[]           redFrames;
	public Image[]           orangeFrames;
	public Image             ball1;
	public Image             ball1Alt;
	public Image             ball2;
	public Image             ball3;
	public Image             ball4;
	public Image             rankPositions;
	public Image             medikit;
	public int               animTick = 0;
	public int               menuIndex = 0;
	public int[]             menuOffsets = {0, 22, 42, 66, 90, 114, 141};
	public int[]             menuHeights = {20, 20, 16, 20, 18, 16, 11};
	public boolean           interactive = true;    // Interactive, awaiting menu input/user-control.
	public byte              subMenuState = 0;      // The state of the sub-menu.
	public int               screenWidth = 240;
	public int               screenHeight = 320;
	public String            answerChoice = "";
	public Font              smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public Font              boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public volatile boolean  active;
	public boolean           running = true;
	public boolean           roundEnding = false;
	public byte              phase;
	public byte              idlePhase = 0;
	public byte              activePhase = 1;
	public boolean           gameStarted = true;
	public boolean           landingPending;
	public boolean           fastMode;
	public boolean           relegationShown;
	public boolean           bonusRound;
	public boolean           resultShown;
	public boolean           isNewKing;
	public static byte       playerType = 0;
	public int               idleTicks = 0;
	public boolean           timerRunning = false;
	public int               bonusX;
	public int               extraCount = 0;
	public int               roundScore = 0;
	public int               animFrame = 0;
	public int               animCounter = 0;
	public int               scrollY;
	public boolean           countdownReady;
	public boolean           countdownSet;
	public boolean           countdownGo;
	public boolean           countdownDone;
	public int               countdownStep;
	public int[]             countdownBoxHeights = {20, 16, 14};
	public int[]             countdownBoxOffsets = {0, 20, 37};
	public int[]             setBoxHeights = {16, 13, 10};
	public int[]             setBoxOffsets = {0, 16, 30};
	public int[]             opponentX = {16, 76, 106};
	public int[]             opponentY = {36, 36, 36};
	public int[]             randomBallColors = new int[3];
	public String[]          playerNames = {"Jedd", "Tom", "Rohn", "John", "Jack", "Vat", "Akd", "Sri", "Jenn", "Viru", "Taru", "Don"};
	public boolean           leftOpponentJumped;
	public boolean           middleOpponentJumped;
	public boolean           rightOpponentJumped;
	public Random            random = new Random();
	public Image             capitalLetters;
	public Image             smallLetters;
	public static final int[] capitalOffsets;
	public static final int[] smallOffsets;
	public static final int[] capitalWidths = {0, 13, 11, 11, 12, 9, 9, 14, 12, 5, 9, 11, 9, 15, 13, 14, 11, 13, 11, 10, 9, 12,
			13, 17, 13, 13, 12, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 2, 2, 2, 6, 5, 5, 5, 2, 5, 5, 2, 5, 5, 5, 2, 7, 7,
			7, 7, 8, 8, 2, 6};
	public static final int[] smallWidths;
	public int               leagueNo = 0;
	public int               leagueRound = 0;
	public boolean           leftArrowAnimating;
	public boolean           rightArrowAnimating;
	public byte              leftArrowFrame;
	public byte              rightArrowFrame;
	public int[]             playerOrder = {0, 1, 2, 3};
	public int[]             finishOrder = new int[4];
	public int[]             sortedScores = new int[4];
	public int[]             sortedIds = new int[4];
	public int               finishCount = 0;
	public int               totalScore;
	public boolean           roundFinished = false;
	public boolean           lostRound = false;
	public boolean           wonRound = false;
	public int               instructionPage;
	public int               helpScroll = 0;
	public boolean           kingMode = false;
	public boolean           examMode = false;
	public Font              listFont;                  // The list font.
	public Font              listHeaderFont;            // List header font.
	public Vector            menuItems = new Vector(1, 1);
	public int               itemY = 0;
	public boolean           scrollAtTop = false;
	public boolean           scrollEnabled = true;
	public int               scrollOffset = 0;          // The index into menuItems of the item to be shown on the first row.
	public int               pageSize = 6;              // Maximum number of menu items visible on the screen at any time.
	public int               screenW;
	public int               screenH;
	public int               listTop = 35;              // The location on the screen where the list of items begins.
	public int               bottomY = 168;
	public int               centerX = getWidth() / 2;
	public String            currentTitle = "";
	public Vector            listWidgets = new Vector();
	public boolean           hasWidgets = false;
	public int               focusIndex = 0;
	public int               storeIndex = 0;
	public int               storeGameNumber = 10;
	static Hashtable         configHashTable;

	static
	{
		// Horizontal offsets of each glyph inside the letter strips.
		capitalOffsets = new int[62];
		int offset = 0;
		for (int i = 0; i < 62; i++)
		{
			capitalOffsets[i] = offset;
			offset += capitalWidths[i];
		}
		smallWidths = new int[]{0, 11, 11, 10, 11, 11, 7, 11, 10, 5, 5, 11, 5, 15, 10, 11, 11, 11, 8, 9, 7, 10, 11, 13, 10, 9,
				10, 1, 2, 1, 1, 3, 3, 4, 4, 4, 3, 2, 3, 5, 4, 3, 1, 1, 5, 5, 2, 5, 5, 2, 5, 5, 5, 2, 7, 7, 7, 7, 8, 8,
				2, 6};
		smallOffsets = new int[62];
		int smallOffset = 0;
		for (int i = 0; i < 62; i++)
		{
			smallOffsets[i] = smallOffset;
			smallOffset += smallWidths[i];
		}
	}

	//------------------------------------------------------------------
	public JumpGameCanvas(Base_Jump game)
	{
		this.midlet = game;
		player = new BounceSprite(this);
		
		opponents = new Runner[3];
		
		playerName = "";
		
		Thread thread = new Thread(this);
		thread.start();
		loadMiniclipFrames();
		Base_Jump.state = 6;
		try
		{
			for (int loop = 0; loop < 3; loop++)
			{
				opponents[loop] = new Runner(this, loop);
				opponents[loop].reset(opponentX[loop], opponentY[loop]);
			}
		}
		catch (Exception e)
		{
			
		}
		
		phase = idlePhase;
		
		balloonImages = new Image[4];
		blueFrames = new Image[4];
		greenFrames = new Image[4];
		redFrames = new Image[4];
		orangeFrames = new Image[4];
		mugImages = new Image[4];
		
		loadImages();
		running = true;
	}
	//------------------------------------------------------------------
  
	public static String randomName() 
	{
		Random rnd = new Random();
		char[] alphabet = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i',
				'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
				'w', 'x', 'y', 'z'};
		int x = 0;
		while (true) {
			x = Math.abs((rnd.nextInt() % 5));
			if (x >= 2) {
				break;
			}
		}
		String str = new String();
		for (int i = 0; i < x; i++) {
			int y = Math.abs((rnd.nextInt() % 26));
			str += alphabet[y];
		}
		for (int i = 0; i < 3; i++) {
			int y = Math.abs((rnd.nextInt() % 9));
			str += y;
		}
		return str;
	}

	//------------------------------------------------------------------
	public final void run()
	{
		while (running)
		{
			if (active)
			{
				if (Base_Jump.state == 4)
				{
					if (answerChoice == "yes")
					{
						if (!gameStarted && (phase == idlePhase))
						{
							if (roundEnding)
							{
								if (scrollY < 0)
									scrollY += 8;
								
								if (scrollY >= -8)
								{
									startRound();
								}
							}								
						}
						else 
						{
							if (interactive)
								updateCountdown();
							if (timerRunning)
							{
								idleTicks++;
							}
							if (gameStarted && landingPending && interactive)
							{
								player.updatePosition();
							}
							if (player.posY >= 540 + 76 && !player.landed)
							{	
								if (player.landed)
								{
									roundEnding = false;
									lostRound = true;
									phase = idlePhase;
									gameStarted = false;
									timerRunning = false;
								}
								else if (!player.landed)
								{
									if (idleTicks < 100)
									{
										timerRunning = false;
										player.finished = true;
										roundEnding = false;
										wonRound = true;
									}
									else
									{
										roundEnding = false;
										lostRound = true;
										phase = idlePhase;
										gameStarted = false;
										timerRunning = false;
									}
								}
							}
							else if (player.landed)
							{
								roundEnding = false;
								lostRound = true;
								phase = idlePhase;
								gameStarted = false;
								timerRunning = false;
							}
							if (interactive)
							{
								animCounter++;
								if (animCounter > 4)
								{
									animFrame++;
									animCounter = 0;
								}
								if (animFrame > 2)
								{
									animFrame = 0;
								}
							}
						}								
					}
					else if (answerChoice == "no")
					{
						if (!gameStarted && (phase == idlePhase) && player.finished && opponents[0].finished && opponents[1].finished && opponents[2].finished)
						{
							if (roundEnding)
							{
								if (scrollY < 0)
								{
									scrollY += 8;
									if (fastMode)
										fastMode = false;
								}
								if (scrollY >= -8)
								{
									startRound();
								}
							}								
						}
						else 
						{	
							if (fastMode)
							{
								if (extraCount < 30)
								{
									if (bonusX < 2)
									{
										bonusX++;
									}
									extraCount += 10;
								}
								if (interactive)
									player.updatePosition();
							}
							if (interactive)
								updateCountdown();
							if (gameStarted && landingPending && interactive)
							{
								player.updatePosition();
							}								
							if (countdownDone) 
							{
								countdownDone = false;
								if (randomInt(2) == 1)
								{
									leftOpponentJumped = true;
								}
								if (!kingMode)
								{
									if (randomInt(2) == 0)
									{
										middleOpponentJumped = true;
									}
								}
								else if (kingMode)
								{
									middleOpponentJumped = true;
								}
								if (randomInt(2) == 1)
								{
									rightOpponentJumped = true;
								}
							}
							if (leftOpponentJumped && interactive)
							{
								opponents[0].update();
							}
							if (middleOpponentJumped && interactive)
							{
								opponents[1].update();
							}
							if (rightOpponentJumped && interactive)
							{
								opponents[2].update();
							}
							if (!kingMode && interactive)
							{
								if ((finishCount <= 3) && (player.posY > 606) && (!player.scored) && (!player.landed))
								{
									finishOrder[finishCount] = player.lane;
									finishCount++;
									player.scored = true;
									addPlacementBonus();
									updateLeaguePoints();
									player.showIndicator = true;
									if ((finishCount == 3) || (fastMode && finishCount == 2))
									{
										sortOpponents();
									}
								}
								for (int i = 0; i < 3; i++) 
								{
									if ((finishCount <= 3) && (opponents[i].y > 606) && (!opponents[i].showScore)) 
									{
										finishOrder[finishCount] = i;
										finishCount++;
										opponents[i].showScore = true;
										addOpponentScore(i);
										opponents[i].showIndicator = true;
										if ((finishCount == 3) || (fastMode && finishCount == 2))
										{
											sortOpponents();
										}
									}
								}
							}
							else if (kingMode && interactive)
							{
								if ((finishCount <= 1) && (player.posY > 606) && (!player.scored) && (!player.landed))
								{
									finishOrder[finishCount] = player.lane;
									finishCount++;
									player.scored = true;
									addPlacementBonus();
									updateLeaguePoints();
									player.showIndicator = true;
									sortOpponents();
									if (player.score > 1 && !player.landed)
									{
										isNewKing = true;
									}
									else
									{
										isNewKing = false;
									}
								}
								if ((finishCount <= 1) && (opponents[1].y > 606) && (!opponents[1].showScore)) 
								{
									finishOrder[finishCount] = 1;
									finishCount++;
									opponents[1].showScore = true;
									addOpponentScore(1);
									opponents[1].showIndicator = true;
									sortOpponents();
									if (opponents[1].score > 1)
									{
										isNewKing = false;	
										leagueRound++;
										bonusRound = false;
									}
								}
							}
							if (interactive && (fastMode || (player.landed && player.frame > 8)) && opponents[0].finished && opponents[1].finished && opponents[2].finished)
							{
								roundEnding = false;
								phase = idlePhase;
								gameStarted = false;
								roundFinished = true;
								player.finished = true;
							}
							else if (interactive && !fastMode && player.finished && opponents[0].finished && opponents[1].finished && opponents[2].finished)
							{
								roundEnding = false;
								roundFinished = true;
							}
							if (player.showIndicator)
							{
								player.indicatorY++;
								if (player.indicatorY > 10)
								{
									player.showIndicator = false;
									if (!player.bouncing)
									{
										player.indicatorY = 0;
									}
									player.finished = true;
									if ((!fastMode) && (!player.bouncing))
										roundEnding = false;
								}
							}
							for (int i = 0; i < 3; i++) 
							{
								if (opponents[i].showIndicator) 
								{
									opponents[i].scoreY += 2;
									if (opponents[i].scoreY > 10) 
									{
										opponents[i].showIndicator = false;
										opponents[i].scoreY = 0;
										opponents[i].finished = true;
										if (fastMode)
										{
											roundEnding = false;
										}
									}
								}
							}								
						}								
					}
					if (interactive)
					{
						animCounter++;
						if (animCounter > 4)
						{
							animFrame++;
							animCounter = 0;
						}
						if (animFrame > 2)
						{
							animFrame = 0;
						}
					}
					if (player.landed && (player.frame < 9))
					{
						player.frame++;
					}
					try
					{
						Thread.sleep(60);
					}
					catch (Exception e)
					{
						
					}
					repaint();
				}
				else if (Base_Jump.state == 8)
				{
					centerX -= 5;
					if (-1 * centerX >= listFont.stringWidth(currentTitle))
					{
						centerX = 128;
					}
					repaint();
					try
					{
						Thread.sleep(60);
					}
					catch (Exception e)
					{
						
					}
				}
				repaint();
				continue;
			}
			if (Base_Jump.state == 8) 
			{
				if (leftArrowAnimating)
				{
					leftArrowFrame++;
					if (leftArrowFrame > 1)
					{
						leftArrowFrame = 0;
						leftArrowAnimating = false;
					}
				}
				if (rightArrowAnimating)
				{
					rightArrowFrame++;
					if (rightArrowFrame > 1)
					{
						rightArrowFrame = 0;
						rightArrowAnimating = false;
					}
				}					
				repaint();
			}
			else if (Base_Jump.state == 6)
			{
				try
				{
					Thread.sleep(60);
				}
				catch (Exception e)
				{
				
				}
			}
			else if (Base_Jump.state == 13)
			{
				animTick++;
				if (animTick >= 100)
				{
					animTick = 0;
				}
				try
				{	
					Thread.sleep(60);
				}
				catch (Exception e)
				{
					
				}
			}
			else if (Base_Jump.state == 30)
			{
				animTick++;
				if (animTick >= 100)
				{
					animTick = 0;
				}
				try
				{
					Thread.sleep(40);
				}
				catch (Exception e)
				{
					
				}
			}
			repaint();				
		}			
	}
	//---------------------------------------------------------------------

	private void sortOpponents()
	{
		sortedScores[0] = player.score;
		sortedScores[1] = opponents[0].score;
		sortedScores[2] = opponents[1].score;
		sortedScores[3] = opponents[2].score;

		sortedIds[0] = player.lane;
		sortedIds[1] = opponents[0].lane;
		sortedIds[2] = opponents[1].lane;
		sortedIds[3] = opponents[2].lane;

		int occurences;
		int limit;

		if (!kingMode)
		{
			occurences = 3;
			limit = 4;
		}
		else
		{
			occurences = 1;
			limit = 2;
		}
		for (int i = 0; i < occurences; i++)
		{
			for (int j = (i + 1); j < limit; j++)
			{
				if (sortedScores[j] > sortedScores[i])
				{
					int tempScore = sortedScores[i];
					sortedScores[i] = sortedScores[j];
					sortedScores[j] = tempScore;

					int tempId = sortedIds[i];
					sortedIds[i] = sortedIds[j];
					sortedIds[j] = tempId;
				}
			}
		}

		for (int i = 0; i < limit; i++)
		{
			for (int j = 0; j < occurences; j++)
			{
				if (sortedIds[i] == opponents[j].lane)
				{
					opponents[j].rowIndex = i;
				}
			}
		}

		for (int i = 0; i < limit; i++)
		{
			if (sortedIds[i] == player.lane)
			{
				player.rowIndex = i;
			}
		}
	}

	private void updateLeaguePoints()
	{
		if (!kingMode)
		{
			if (finishCount == 1)
			{
				player.score += 10;
			}
			else if (finishCount == 2)
			{
				player.score += 7;
			}
			else if (finishCount == 3)
			{
				player.score += 4;
			}
			else if (finishCount == 4)
			{
				player.score += 0;	
			}
		}
		else
		{
			if (finishCount == 1)
			{
				player.score += 1;
			}
			else if (finishCount == 2)
			{
				player.score += 0;
			}
		}
	}

	private void addOpponentScore(int i)
	{
		if (!kingMode)
		{
			if (finishCount == 1)
			{
				opponents[i].score += 10;
			}
			else if (finishCount == 2)
			{
				opponents[i].score += 7;
			}
			else if (finishCount == 3)
			{
				opponents[i].score += 4;
			}
			else if (finishCount == 4)
			{
				opponents[i].score += 0;
			}
		}
		else
		{
			if (finishCount == 1)
			{
				opponents[1].score += 1;
			}
			else if (finishCount == 2)
			{
				opponents[1].score += 0;
			}
		}
	}

	private void addPlacementBonus()
	{
		if (finishCount == 1)
		{
			roundScore += 100;
		}
		else if (finishCount == 2)
		{
			roundScore += 75;
		}
		else if (finishCount == 3)
		{
			roundScore += 50;
		}
		else if (finishCount == 4)
		{
			roundScore += 0;
		}
	}

	// Steps the "ready, set, go" sequence.
	private void updateCountdown()
	{
		if (!countdownDone)
		{
			countdownStep++;
			if (countdownStep < 21)
			{	
				if (countdownStep < 3)
				{
					countdownReady = true;
				}	
				else if ((countdownStep < 6) && (countdownStep > 3) && (!countdownSet))
				{
					countdownReady = false;
					countdownSet = true;
				}
				else if ((countdownStep < 9) && (countdownStep > 6) && (!countdownGo))
				{
					countdownSet = false;
					if ((randomInt(5)) == 1 && (countdownGo == false))
					{
						countdownGo = true;
					}
					else
					{
						countdownStep--;
					}
				}
				else if (countdownStep >= 9)
				{
					countdownDone = true;
					if (answerChoice == "yes")
					{
						timerRunning = true;
					}
				}
				try
				{
					Thread.sleep(60);
				}
				catch (Exception e)
				{
					
				}
			}
		}
	}

	//---------------------------------------------------------------------
	public final void paint(Graphics g)
	{
		try
		{
			switch (Base_Jump.state)
			{
				case 1:
				case 2:
				{
					drawPressStart(g);
					break;
				}
				case 3:
				{
					drawMainMenu(g);
					break;
				}
				case 4:
				{
					if (loading)
					{
						g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
						drawText(g, "Loading", 52, (screenHeight / 2) + 12, 0, Graphics.LEFT);
						g.setFont(boldFont);
						g.setColor(0xffffff);
						g.drawString("....", (screenWidth / 2) + 34, (screenHeight / 2) + 10, Graphics.TOP | Graphics.HCENTER);
						break;
					}
					drawGameScreen(g);
					break;
				}
				case 5:
				{
					drawExitPrompt(g);
					break;
				}
				case 6:
				{
					drawLoadingAnimation(g);
					break;
				}
				case 7:
				{
					drawSoundPrompt(g);
					break;
				}
				case 8:
				{
					drawCreatePlayer(g);
					break;
				}
				case 9:
				{
					drawAbout(g);
					break;
				}
				case 10:
				{
					drawHelp(g);
					break;
				}
				case 11:
				{
					drawHighScores(g);
					break;
				}
				case 12:
				{
					drawExamPrompt(g);
					break;
				}
				case 13:
				{
					drawJ2playSplash(g);
					break;
				}
				case 14:
				{
					drawScoreSelect(g);
					break;
				}
				case 15:
				{
					drawScoreTables(g);
					break;
				}
				case 16:
				{
					drawConnectionFailed(g);
					break;
				}
				case 17:
				{
					drawLoadingText(g);
					break;
				}
				case 21:
				{
					drawConnectionError(g);
					break;
				}
				case 30:
				{
					drawJumpLogo(g);
					break;
				}
				case 31:
				{
					drawMoreGames(g);
					break;
				}
				default:
					break;
			}
			System.gc();
			g.setColor(0xff0000);
			g.drawString(debugText, 10, 10, 0);
		}
		catch (Exception e)
		{
			System.out.println("--paint--" + e);
		}
	}
	
	private void loadImages()
	{
		try
		{
			capitalLetters = Image.createImage("/capitalLetters.png");
			smallLetters = Image.createImage("/smallLetters.png");
			splashImage = Image.createImage("/splash.png");
			
			menuNormal = Image.createImage("/menu_normal.png"); 
			menuOver = Image.createImage("/menu_over.png");
			scoreMenuNormal = Image.createImage("/score_menu_normal.png");
			scoreMenuOver = Image.createImage("/score_menu_over.png");
	        
			background = Image.createImage("/background.png");	 
			sideBackground = Image.createImage("/sidebackground.png");
			sideBackground1 = Image.createImage("/sidebackground1.png");
			oldman = Image.createImage("/oldman.png");
			jumpLogo = Image.createImage("/jump_logo.png");
			love = Image.createImage("/love.png");
			money = Image.createImage("/money.png");
			
			ready = Image.createImage("/ready.png");
			setImage = Image.createImage("/set.png");
			goImage = Image.createImage("/go.png");
			
			emptyMug = Image.createImage("/emptyMug.png");
			
			ball = Image.createImage("/ball.png");
			for (int i = 0; i < 4; i++)
			{
				balloonImages[i] = Image.createImage("/baloon" + i + ".png");
			}
			for (int i = 0; i < 4; i++)
			{
				mugImages[i] = Image.createImage("/mug" + i + ".png");
			}
			
			stand = Image.createImage("/stand.png");
			goldDigits = Image.createImage("/goldDigits.png");
			Image.createImage("/eyes.png");
			rankPositions = Image.createImage("/rankPositions.png");
			medikit = Image.createImage("/medikit.png");
			crown = Image.createImage("/crown.png");
			ball1 = Image.createImage("/ball1.png");
			ball1Alt = Image.createImage("/ball1.png");
			ball2 = Image.createImage("/ball2.png");
			ball3 = Image.createImage("/ball3.png");
			ball4 = Image.createImage("/ball4.png");
			for (int i = 0; i < 4; i++)
			{
				blueFrames[i] = Image.createImage("/Blue/B" + i + ".png"); 
				greenFrames[i] = Image.createImage("/Green/G" + i + ".png"); 
				redFrames[i] = Image.createImage("/Red/R" + i + ".png"); 
				orangeFrames[i] = Image.createImage("/Orange/O" + i + ".png");
			}
		}
		catch (Exception e)
		{
			System.out.println("Can not load Images " + " " + e);
		}		
	}
	
	private void loadMiniclipFrames()
	{
		try
		{
			for (int frame = 0; frame < 12; frame++)
			{
				String path = "/Miniclip/miniclipImages" + frame + ".png";                 
				loadingFrames[frame] = Image.createImage(path);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private void releaseLoadingFrames()
	{
		for (int frame = 0; frame < 12; frame++)
		{
			loadingFrames[frame] = null;
			System.gc();
		}
		Runtime.getRuntime().gc();
	}
	
	private void drawLoadingAnimation(Graphics g)
	{
		if (loadingFrame == 2)
		{
			midlet.playSound(1);
		}
		// Fill the background.
		g.setColor(0x19, 0x4C, 0x7F);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (loadingFrame < 12) 
		{
			g.drawImage(loadingFrames[loadingFrame], getWidth() / 2, rowYPositions[loadingFrame], Graphics.TOP | Graphics.HCENTER);
		}
		else 
		{
			g.drawImage(loadingFrames[11], getWidth() / 2, rowYPositions[11], Graphics.TOP | Graphics.HCENTER);
		}
		loadingFrame++;

		if (loadingFrame >= 20) 
		{ 
			// Logo is fully rendered, release the frames.
			releaseLoadingFrames();
            
			try
			{
				j2playImage = Image.createImage("/j2play.png");
			}
			catch (IOException e)
			{
				System.out.println("Can not load j2play image " + " " + e);
			}

			Base_Jump.state = 13;
		}                      
	}
	 
	private void drawJ2playSplash(Graphics g)
	{
		// Fill the screen with white..
		g.setColor(0xffffff);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// ..draw the image at the center of the screen.
		int x = ((getWidth() / 2) - (j2playImage.getWidth() / 2));
		int y = ((getHeight() / 2) - (j2playImage.getHeight() / 2));
		g.drawImage(j2playImage, x, y, Graphics.TOP | Graphics.LEFT);
       
		// Draw the animation bar.
		g.setColor(0, 0, 0);
		g.drawRect(49, 197, 138, 10);

		// Draw the animation bar fill..
		g.setColor(0, 112, 158);
		g.fillRect(50, 198, animTick * 3, 9);
      
		if (animTick > 43)
		{ 
			j2playImage = null;
			Base_Jump.state = 30;
			loadImages();
			animTick = 0;
		}
	}
	 
	private void drawJumpLogo(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.drawImage(jumpLogo, (getWidth() / 2), (getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
		if (animTick > 80) 
		{ 
			Base_Jump.state = 2;
			jumpLogo = null;
		}
	}
	
	private void drawPressStart(Graphics g)
	{
		if (Base_Jump.state == 2)
		{
			g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			drawText(g, "Press Joystick", ((screenWidth / 2) - 64), screenHeight - 30, 0, Graphics.LEFT);
		}
	}
	
	private void drawSoundPrompt(Graphics g)
	{
		g.setClip(0, 0, screenWidth, screenHeight);
		g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);						
		drawText(g, "Do you want to", ((screenWidth / 2) - 60), screenHeight - 92, 0, Graphics.LEFT);
		drawText(g, "play sound", ((screenWidth / 2) - 48), screenHeight - 70, 0, Graphics.LEFT);
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setFont(boldFont);
		g.setColor(0x000000);				
		g.drawString("?", (screenWidth / 2) + 56, screenHeight - 71, Graphics.TOP | Graphics.LEFT);
		g.setColor(0xffffff);
		g.drawString("?", (screenWidth / 2) + 54, screenHeight - 71, Graphics.TOP | Graphics.LEFT);
		
		drawText(g, "yes", 4, screenHeight - 22, 0, Graphics.LEFT);
		drawText(g, "no", screenWidth - 26, screenHeight - 22, 0, Graphics.LEFT);
	}
	
	private void drawMainMenu(Graphics g)
	{
		g.setClip(0, 0, screenWidth, screenHeight);
		g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		
		g.drawImage(menuNormal, 109, 146, Graphics.TOP | Graphics.LEFT);
		g.setClip(109, 146 + menuOffsets[menuIndex], 131, menuHeights[menuIndex]);
		g.drawImage(menuOver, 109, 146, Graphics.TOP | Graphics.LEFT);
		if (!midlet.musicOn)
		{
			g.setClip(0, 0, screenWidth, screenHeight);
			g.setColor(255, 255, 0);
			g.drawLine(109, 146 + 43, 126, 146 + 54);
			g.drawLine(110, 146 + 43, 126, 146 + 54);
			if (menuIndex == 2)
			{
				g.setColor(255, 255, 0);
				for (byte loop = 0; loop < 12; loop++)
				{
					g.fillRect(164 + loop, (getHeight() / 2) + 30 + loop, 1, 10 - (loop * 2));
				}
			}
		}
		else
		{
			g.setClip(152, 126, 29, 15);
			g.drawImage(menuOver, 109 + 23, 126 + 39, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
			g.setColor(255, 255, 0);
			// Volume bars.
			if (soundLevel == 1)
			{
				g.fillRect(109 + 22, 126 + 65, 2, 9);
			}
			else if (soundLevel == 2)
			{
				g.fillRect(109 + 22, 126 + 65, 2, 9);
				g.fillRect(109 + 26, 126 + 64, 2, 11);
			}
			else if (soundLevel == 3)
			{
				g.fillRect(109 + 22, 126 + 65, 2, 9);
				g.fillRect(109 + 26, 126 + 64, 2, 11);
				g.fillRect(109 + 30, 126 + 63, 2, 13);
			}
			if (menuIndex == 2)
			{
				g.setColor(255, 255, 0);
				if (soundLevel != 3)
				{
					for (byte loop = 0; loop < 12; loop++)
					{
						g.fillRect(164 + loop, (getHeight() / 2) + 30 + loop, 1, 10 - (loop * 2));
					}
				}
				for (byte loop = 0; loop < 12; loop++)
				{
					g.fillRect(157 - loop, (getHeight() / 2) + 30 + loop, 1, 10 - (loop * 2));
				}
			}	        	 
		}
		if (!midlet.exitRequested)
		{
			drawText(g, "select", 4, screenHeight - 22, 0, Graphics.LEFT);
		}
	}

	private boolean openUrl(String url) throws ConnectionNotFoundException 
	{
		boolean status = midlet.platformRequest(url);
		System.out.println("THREAD IS GOING TO START?????????????????????????????????????????");
		return status;
	}
	
	private void drawMoreGames(Graphics g)
	{
		String gameTitle = "abc";
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		try
		{
			if (storeIndex == 0)
			{
				gameTitle = "The Sadhu";
				storeGameNumber = 12;
				moreGamesImage = Image.createImage("/morePuzzleSelect0.png");
			}
			else if (storeIndex == 1)
			{
				gameTitle = "ACME Word Hunt";
				storeGameNumber = 3;
				moreGamesImage = Image.createImage("/morePuzzleSelect1.png");
			}
			else if (storeIndex == 2)
			{
				gameTitle = "ACME Jumble Rumble";
				storeGameNumber = 4;
				moreGamesImage = Image.createImage("/morePuzzleSelect2.png");
			}
			else if (storeIndex == 3)
			{
				gameTitle = "ACME Sudoku";
				storeGameNumber = 1;
				moreGamesImage = Image.createImage("/morePuzzleSelect3.png");
			}
			else if (storeIndex == 4)
			{
				gameTitle = "Get More Puzzles";
				storeGameNumber = 5;
				moreGamesImage = Image.createImage("/morePuzzleSelect4.png");
			}
			else if (storeIndex == 5)
			{
				gameTitle = "ACME Games Deck";
				storeGameNumber = 6;
				moreGamesImage = Image.createImage("/morePuzzleSelect5.png");
			}
		}
		catch (Exception ex)
		{
			
		}
		
		g.setColor(141, 189, 217);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
		g.drawString(gameTitle, 120, 7, Graphics.TOP | Graphics.HCENTER);
		g.setColor(141, 189, 217);
		
		// Scroll arrows on both sides.
		g.drawRect(screenWidth - 5, (screenHeight / 2) - 20, 1, 2);
		g.drawRect(screenWidth - 6, (screenHeight / 2) - 21, 1, 4);
		g.drawRect(screenWidth - 7, (screenHeight / 2) - 22, 1, 6);
		g.drawRect(screenWidth - 8, (screenHeight / 2) - 23, 1, 8);
		g.drawRect(screenWidth - 9, (screenHeight / 2) - 24, 1, 10);
		g.drawRect(screenWidth - 10, (screenHeight / 2) - 25, 1, 12);
		g.drawRect(5, (screenHeight / 2) - 20, 1, 2);
		g.drawRect(6, (screenHeight / 2) - 21, 1, 4);
		g.drawRect(7, (screenHeight / 2) - 22, 1, 6);
		g.drawRect(8, (screenHeight / 2) - 23, 1, 8);
		g.drawRect(9, (screenHeight / 2) - 24, 1, 10);
		g.drawRect(10, (screenHeight / 2) - 25, 1, 12);
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.drawString("Use 4 & 6 to scroll through", 120, 245, Graphics.TOP | Graphics.HCENTER);
		g.drawString("more Games", 120, 261, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Press 5 to Buy the Game", 120, 277, Graphics.TOP | Graphics.HCENTER);
		
		if (storeIndex == 0)
		{
			g.setColor(141, 189, 217);
			g.drawRect(35, 29, 177, 209);
		}
		g.drawImage(moreGamesImage, 36, 30, 0);
		
		g.setColor(141, 189, 217);
		g.drawString("Select", 5, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString("Back", screenWidth - 5, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
	}
	
	private void drawAbout(Graphics g)
	{		
		g.setColor(5730185);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(2047310);
		g.fillRect(0, 0, screenWidth, 24);
		g.setColor(0xffffff);
		g.drawLine(0, 25, screenWidth, 25);		
		g.setFont(boldFont);
		g.drawString("About", (screenWidth / 2), 1, Graphics.TOP | Graphics.HCENTER);
		g.setFont(smallFont);
		g.drawString("Copyright", (screenWidth / 2), 57, Graphics.TOP | Graphics.HCENTER);
		g.drawString("gamestudio.example", (screenWidth / 2), 57 + 23, Graphics.TOP | Graphics.HCENTER);
		g.drawString("URL:", (screenWidth / 2), 100, Graphics.TOP | Graphics.HCENTER);
		g.drawString("www.gamestudio.example", (screenWidth / 2), 100 + 23, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Support:", (screenWidth / 2), 100 + 23 + 20, Graphics.TOP | Graphics.HCENTER);
		g.drawString("support@gamestudio.example", (screenWidth / 2), 100 + 23 + 20 + 18, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Version : 1.0", (screenWidth / 2), 100 + 23 + 20 + 18 + 20, Graphics.TOP | Graphics.HCENTER);
		drawText(g, "menu", screenWidth - 54, screenHeight - 16, 0, Graphics.LEFT);
	}	
	
	private void drawHelp(Graphics g)
	{		
		g.setColor(5730185);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(2047310);
		g.fillRect(0, 0, screenWidth, 24);
		g.setColor(0xffffff);
		g.drawLine(0, 25, screenWidth, 25);		
		g.setFont(boldFont);
		g.drawString("Help", (screenWidth / 2), 1, Graphics.TOP | Graphics.HCENTER);
		g.setFont(smallFont);
		g.setColor(0xffffff);
		
		if (helpScroll == 0)
		{
			g.drawString("Beat your opponents by being", 7, 42, Graphics.TOP | Graphics.LEFT);
			g.drawString("the first to reach the ground.", 7, 57, Graphics.TOP | Graphics.LEFT);
			g.drawString("Win the league to be promoted", 7, 72, Graphics.TOP | Graphics.LEFT);
			g.drawString("to the next league. Win the game", 7, 87, Graphics.TOP | Graphics.LEFT);
			g.drawString("by challenging the King after", 7, 102, Graphics.TOP | Graphics.LEFT);
			g.drawString("level five.", 7, 117, Graphics.TOP | Graphics.LEFT);
			g.drawString("Points after every jump:", 7, 137, Graphics.TOP | Graphics.LEFT);
			g.drawString("1st : 10 points", 7, 152, Graphics.TOP | Graphics.LEFT);
			g.drawString("2nd : 7 points", 7, 167, Graphics.TOP | Graphics.LEFT);
			g.drawString("3rd : 4 points", 7, 182, Graphics.TOP | Graphics.LEFT);
			g.drawString("4th : 0 points", 7, 197, Graphics.TOP | Graphics.LEFT);

			g.drawString("-- Controls --", (screenWidth / 2), 217, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Press the following keys for", 7, 232, Graphics.TOP | Graphics.LEFT);
			g.drawString("the appropriate action: ", 7, 247, Graphics.TOP | Graphics.LEFT);
			g.drawString("Player Fall : Fire key or (5)", 7, 262, Graphics.TOP | Graphics.LEFT);
			g.drawString("Parachute Open : Fire key or (5)", 7, 277, Graphics.TOP | Graphics.LEFT);
		}
		
		drawText(g, "menu", screenWidth - 54, screenHeight - 16, 0, Graphics.LEFT);
	}	
	
	private void drawScoreSelect(Graphics g)
	{
		g.setClip(0, 0, screenWidth, screenHeight);
		g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		if (menuIndex == 7)
		{
			g.drawImage(scoreMenuNormal, 135, 200, Graphics.TOP | Graphics.LEFT);
			drawImageClipped(g, 135, 200, scoreMenuOver, 0, 0, 67, 13);
		}
		else if (menuIndex == 8)
		{
			g.drawImage(scoreMenuNormal, 135, 200, Graphics.TOP | Graphics.LEFT);
			drawImageClipped(g, 135, 214, scoreMenuOver, 0, 14, 74, 34);
		}
		drawText(g, "select", 2, screenHeight - 16, 0, Graphics.LEFT);
		drawText(g, "back", screenWidth - 45, screenHeight - 16, 0, Graphics.LEFT);
	}
    
	private void drawHighScores(Graphics g)
	{
		g.setColor(5730185);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(2047310);
		g.fillRect(0, 0, screenWidth, 24);
		g.setColor(0xffffff);
		g.drawLine(0, 25, screenWidth, 25);		
		g.setFont(boldFont);
		g.drawString("High Scores", (screenWidth / 2), 1, Graphics.TOP | Graphics.HCENTER);
			
		byte loop = 0;
		if (highScoreNames[0] == null)
		{
			g.drawString("NO SCORES EXIST", screenWidth / 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
		}
		// Count the stored entries.
		while ((highScoreNames[loop] != null) && (++loop != 25))
		{
            
		}
		for (int i = 0; i < (loop - 1); i++)
		{
			for (int j = (i + 1); j < loop; j++)
			{
				if (highScoreValues[j] > highScoreValues[i])
				{
					int tempValue = highScoreValues[i];
					highScoreValues[i] = highScoreValues[j];
					highScoreValues[j] = tempValue;
                    
					String tempName = highScoreNames[i];
					highScoreNames[i] = highScoreNames[j];
					highScoreNames[j] = tempName;
				}
			}
		}
		int yPos = 30;
		if (highScorePage == 1)
		{
			for (int j = 0; j < 10; j++)
			{
				if (highScoreNames[j] != null)
				{
					g.drawString(highScoreNames[j], 25, yPos, Graphics.TOP | Graphics.LEFT);
					g.drawString(": " + highScoreValues[j], ((getWidth() * 2) / 3) - 5, yPos, Graphics.TOP | Graphics.LEFT);
					yPos += 20;
				}
			}
		}
		else if (highScorePage == 2)
		{
			for (int j = 10; j < 20; j++)
			{
				if (highScoreNames[j] != null)
				{
					g.drawString(highScoreNames[j], 25, yPos, Graphics.TOP | Graphics.LEFT);
					g.drawString(": " + highScoreValues[j], ((getWidth() * 2) / 3) - 5, yPos, Graphics.TOP | Graphics.LEFT);
					yPos += 20;
				}
			}
		}
		else if (highScorePage == 3)
		{
			for (int j = 20; j < 25; j++)
			{
				if (highScoreNames[j] != null)
				{
					g.drawString(highScoreNames[j], 25, yPos, Graphics.TOP | Graphics.LEFT);
					g.drawString(": " + highScoreValues[j], ((getWidth() * 2) / 3) - 5, yPos, Graphics.TOP | Graphics.LEFT);
					yPos += 20;
				}
			}
		}
        
		g.setColor(0xff0000);
        
		// Page arrows.
		if (((midlet.scoreStore.entryCount >= 11) && (midlet.scoreStore.entryCount <= 25)) && (highScorePage == 1))
		{ 
			int w = 8;
			for (byte k = 0; k < 5; k++)
			{
				g.drawLine(86 + k, screenHeight - 7 + k, 86 + k + w, screenHeight - 7 + k); 
				w -= 2;
			}
		}
		else if (((midlet.scoreStore.entryCount >= 21) && (midlet.scoreStore.entryCount <= 25)) && (highScorePage == 3) || ((midlet.scoreStore.entryCount >= 11) && (midlet.scoreStore.entryCount <= 20)) && (highScorePage == 2))
		{
			int w2 = 8;
			for (byte k = 0; k < 5; k++)
			{
				g.drawLine(86 + k, 26 - k, 86 + k + w2, 26 - k); 
				w2 -= 2;
			}
		}
		else if (((midlet.scoreStore.entryCount >= 21) && (midlet.scoreStore.entryCount <= 25)) && (highScorePage == 2))
		{
			int w1 = 8;
			for (byte k = 0; k < 5; k++)
			{            
				g.drawLine(86 + k, screenHeight - 7 + k, 86 + k + w1, screenHeight - 7 + k);
				w1 -= 2;
			}
			int w = 8;
			for (byte k = 0; k < 5; k++)
			{
				g.drawLine(86 + k, 26 - k, 86 + k + w, 26 - k); 
				w -= 2;
			}
		}
        
		drawText(g, "menu", screenWidth - 54, screenHeight - 16, 0, Graphics.LEFT);
	}
	
	private void drawConnectionError(Graphics g)
	{ 			
		listFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setFont(listFont);
		g.setColor(0x000000);
		g.fillRect(0, 100, screenWidth, (screenHeight - 150));
		g.setColor(0xff9900);
		g.drawRect(0, 100, (screenWidth - 2), (screenHeight - 151));
		g.drawString("Unable to connect", screenWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);
		g.drawString("please check network settings.", screenWidth / 2, 70, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Ok", 2, screenHeight - 1, Graphics.BOTTOM | Graphics.LEFT);
	}
	
	private void drawConnectionFailed(Graphics g)
	{ 
		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(141, 189, 217);
		g.drawString("Connection Failed", screenWidth / 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
		drawText(g, "menu", screenWidth - 40, screenHeight - 12, 0, Graphics.LEFT);
	}
	
	private void drawLoadingText(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(141, 189, 217);
		g.drawString("Just a moment", screenWidth / 2, (screenHeight / 2) - 30, Graphics.TOP | Graphics.HCENTER);
		g.drawString("setting up", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);
		g.drawString("High Score access", screenWidth / 2, (screenHeight / 2) + 30, Graphics.TOP | Graphics.HCENTER);
	}
	
	private void drawScoreTables(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(0xffffff);
        
		g.setFont(smallFont);
		g.setFont(boldFont);

		if (scoreType == 0)
		{
			currentScores = dailyScores;
			byte titleX = (byte) (((getWidth() / 2)) - ((boldFont.stringWidth("DAILY SCORE")) / 2));

			g.setColor(141, 189, 217);
			g.drawString("DAILY SCORE", titleX, 4, Graphics.TOP | Graphics.LEFT);

			for (byte loop = 0; loop < 5; loop++)
			{
				g.fillRect((screenWidth - 20) + loop, 6 + loop, 1, 8 - (loop * 2));
			}
			for (byte loop = 0; loop < 5; loop++)
			{
				g.fillRect(20 - loop, 6 + loop, 1, 8 - (loop * 2));
			}
		}
		else if (scoreType == 1)
		{
			currentScores = weeklyScores;
			byte titleX = (byte) (((getWidth() / 2)) - ((boldFont.stringWidth("WEEKLY SCORE")) / 2));
            
			g.setColor(141, 189, 217);
			g.drawString("WEEKLY SCORE", titleX, 4, Graphics.TOP | Graphics.LEFT);

			for (byte loop = 0; loop < 5; loop++)
			{
				g.fillRect((screenWidth - 20) + loop, 6 + loop, 1, 8 - (loop * 2));
			}
			for (byte loop = 0; loop < 5; loop++)
			{
				g.fillRect(20 - loop, 6 + loop, 1, 8 - (loop * 2));
			}
		}
		else if (scoreType == 2)
		{
			currentScores = monthlyScores;
			byte titleX = (byte) (((getWidth() / 2)) - ((boldFont.stringWidth("MONTHLY SCORE")) / 2));
            
			g.setColor(141, 189, 217);
			g.drawString("MONTHLY SCORE", titleX, 4, Graphics.TOP | Graphics.LEFT);
            
			for (byte loop = 0; loop < 5; loop++)
			{
				g.fillRect((screenWidth - 20) + loop, 6 + loop, 1, 8 - (loop * 2));
			}
			for (byte loop = 0; loop < 5; loop++)
			{
				g.fillRect(20 - loop, 6 + loop, 1, 8 - (loop * 2));
			}
		}

		int entryCount = currentScores.size();

		g.setFont(smallFont);

		int yPos = 30; 
		if (scorePage == 0 && currentScores != null)
		{
			int count;
			if (entryCount >= 16)
			{
				count = 16;
			}
			else
			{
				count = entryCount;
			}

			for (byte i = 0; i < count; i++)
			{
				g.setColor(255, 255, 255);
				if (highlightRank == (i + 1) && !rankingSubmitted)
				{
					g.setColor(255, 0, 0);
				}
				if (currentScores.elementAt(i) == null)
				{
					continue;
				}
                
				ScoreEntry line = (ScoreEntry) currentScores.elementAt(i);
				String name = line.playerName;
				g.drawString("" + (i + 1), 8, yPos, Graphics.TOP | Graphics.LEFT);
				g.drawString(name, 35, yPos, Graphics.TOP | Graphics.LEFT);
				g.drawString(": " + line.getScore(0), ((getWidth() * 2) / 3) - 5, yPos, Graphics.TOP | Graphics.LEFT);
				yPos += 15;
			}
		}

		if (scorePage == 1 && currentScores != null)
		{
			int count;
			if (entryCount >= 20)
			{
				count = 20;
			}
			else
			{
				count = entryCount;
			}
			for (byte i = 16; i < count; i++)
			{
				g.setColor(255, 255, 255);
				if (highlightRank == (i + 1) && !rankingSubmitted)
				{
					g.setColor(255, 0, 0);
				}               
				if (currentScores.elementAt(i) == null)
				{
					continue;
				}
                
				ScoreEntry line = (ScoreEntry) currentScores.elementAt(i);
				String name = line.playerName;
				g.drawString("" + (i + 1), 8, yPos, Graphics.TOP | Graphics.LEFT);
				g.drawString(name, 35, yPos, Graphics.TOP | Graphics.LEFT);
				g.drawString(": " + line.getScore(0), ((getWidth() * 2) / 3) - 5, yPos, Graphics.TOP | Graphics.LEFT);
				yPos += 15;
			}
		}
        
		int arrowY;
		if (rankingSubmitted)
		{
			drawText(g, "menu", screenWidth - 40, screenHeight - 12, 0, Graphics.LEFT);
			arrowY = screenHeight - 10;
		}
		else
		{
			drawText(g, "menu", screenWidth - 50, screenHeight - 12, 0, Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);  
			arrowY = screenHeight - 30;
			if (highlightRank > 0)
			{
				g.setColor(255, 255, 255);
				g.fillRect(2, (screenHeight - 35), screenWidth - 4, 1);
				g.setColor(255, 0, 0);
				g.drawString("" + highlightRank, 8, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
				g.drawString(midlet.nickName, 35, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
				g.drawString(": " + totalScore, ((getWidth() * 2) / 3) - 5, screenHeight - 25, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setColor(255, 255, 255);
		if (scorePage != 0)
		{
			// Up arrow.
			int arrowX = screenWidth / 2 - 2;
			g.drawRect(arrowX - 1, arrowY + 1, 1, 1);
			g.drawRect(arrowX - 2, arrowY + 2, 3, 1);
			g.drawRect(arrowX - 3, arrowY + 3, 5, 1);
		} 
		if (scorePage != 1)
		{
			// Down arrow.
			int arrowX = screenWidth / 2 + 2;
			g.drawRect(arrowX + 1, arrowY + 1, 5, 1);
			g.drawRect(arrowX + 2, arrowY + 2, 3, 1);
			g.drawRect(arrowX + 3, arrowY + 3, 1, 1);
		}
	}
	
	public final void loadHighScores()
	{
		scoreFound = false;
		highScoreNames = midlet.scoreStore.entryNames;
		highScoreValues = midlet.scoreStore.entryScores;
		repaint();
	}
	
	public final void checkHighScore(String nickName)
	{
		highScoreNames = midlet.scoreStore.entryNames;
		highScoreValues = midlet.scoreStore.entryScores;   	
	    	
		short score = (short) totalScore;
	    	
		scoreFound = false;
		for (byte j = 0; j < 25; j++)
		{
			if (highScoreNames[j] != null && highScoreNames[j].equals(nickName) && highScoreValues[j] == score)
			{
				scoreFound = true;
				break;
			}
		}
		if (scoreFound)
		{
			midlet.display.setCurrent(this);
			repaint();
		}
	}
	
	private void drawCreatePlayer(Graphics g)
	{				
		g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);	
		drawText(g, "create player", 60, 148, 0, Graphics.LEFT);	
		
		if (playerType == 0)
		{
			ball = blueFrames[2];
		}
		else if (playerType == 1)
		{
			ball = greenFrames[1];
		}
		else if (playerType == 2)
		{
			ball = redFrames[3];
		}
		else if (playerType == 3)
		{
			ball = orangeFrames[0];
		}
		g.drawImage(ball, 38, (screenHeight / 2) + 12, Graphics.TOP | Graphics.HCENTER);
		g.setColor(0xFFFFFF);
		int w = 12;
		for (byte loop = 0; loop < 7; loop++)
		{
			g.drawLine(32 + loop, ((screenHeight / 2) + 40) + loop, 32 + loop + w, (screenHeight / 2) + 40 + loop);
			w -= 2;
		}
		w = 12;
		for (byte loop = 0; loop < 7; loop++)
		{
			g.drawLine(32 + loop, ((screenHeight / 2) + 6) - loop, 32 + loop + w, (screenHeight / 2) + 6 - loop);
			w -= 2;
		}

		g.setColor(0xffffff);
		int wd = scrollOffset;
		int yPositionIndex = 0;
		while (wd < menuItems.size() && wd <= (scrollOffset + pageSize))
		{
			g.setFont(listFont);
			g.setColor(0xffffff);
			
			String s = (String) menuItems.elementAt(wd);
			
			if ((currentTitle != "About") || (currentTitle != "Instructions"))
			{
				int dy;
				if (currentTitle == "About")
				{
					dy = 10;
				}
				else
				{
					dy = 3;
				}
			
				if ((listTop + (yPositionIndex * listFont.getHeight()) + dy) <= (6 + listHeaderFont.getHeight() * 2 + 6) && (scrollOffset > 0) && !scrollEnabled)
				{
					scrollAtTop = true;
				}
				if (scrollAtTop)
				{
					itemY = listTop + (yPositionIndex * listFont.getHeight()) + dy + 30;
				}
				else
				{
					itemY = listTop + (yPositionIndex * listFont.getHeight()) + dy;
				}
				g.drawString(s, 5, itemY, Graphics.TOP | Graphics.LEFT);
			}
			++wd;
			++yPositionIndex;
		}
		if (hasWidgets)
		{
			for (int loop = 0; loop < listWidgets.size(); loop++)
			{
				MultiTapTextField textField = (MultiTapTextField) listWidgets.elementAt(loop);
				textField.paint(g);
			}
		}
		if (!hasWidgets)
		{
			if (scrollOffset + pageSize + 1 < menuItems.size())
			{
				scrollAtTop = false;
			}
		}
		drawText(g, "ok", 4, screenHeight - 22, 0, Graphics.LEFT);
		drawText(g, "back", screenWidth - 50, screenHeight - 22, 0, Graphics.LEFT);
	}
	
	private void drawExamPrompt(Graphics g)
	{
		g.setClip(0, 0, screenWidth, screenHeight);
		g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		if (!examMode)
		{
			drawText(g, "Do you", (screenWidth / 2) - 28, 152, 0, Graphics.LEFT);
			drawText(g, "want to", (screenWidth / 2) - 30, 171, 0, Graphics.LEFT);
			drawText(g, "take", (screenWidth / 2) - 20, 190, 0, Graphics.LEFT);
			drawText(g, "the exam", (screenWidth / 2) - 46, 209, 0, Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
			g.setFont(boldFont);
			g.setColor(0x000000);				
			g.drawString("?", (screenWidth / 2) + 40, 204, Graphics.TOP | Graphics.LEFT);
			g.setColor(0xffffff);
			g.drawString("?", (screenWidth / 2) + 42, 204, Graphics.TOP | Graphics.LEFT);
		}
		else if (examMode)
		{
			drawText(g, "Do you", (screenWidth / 2) - 28, 152, 0, Graphics.LEFT);
			drawText(g, "want to", (screenWidth / 2) - 30, 171, 0, Graphics.LEFT);
			drawText(g, "try", (screenWidth / 2) - 14, 190, 0, Graphics.LEFT);
			drawText(g, "hard game", (screenWidth / 2) - 50, 209, 0, Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
			g.setFont(boldFont);
			g.setColor(0x000000);				
			g.drawString("?", (screenWidth / 2) + 48, 202, Graphics.TOP | Graphics.LEFT);
			g.setColor(0xffffff);
			g.drawString("?", (screenWidth / 2) + 50, 202, Graphics.TOP | Graphics.LEFT);
		}
		drawText(g, "yes", 4, screenHeight - 22, 0, Graphics.LEFT);
		drawText(g, "no", screenWidth - 26, screenHeight - 22, 0, Graphics.LEFT);
	}
	
	private void drawGameScreen(Graphics g)
	{		
		if (offscreen == null)
		{
			offscreen = Image.createImage(screenWidth, screenHeight);
			offscreenGraphics = offscreen.getGraphics();
		}
		offscreenGraphics.setClip(0, 0, screenWidth, screenHeight * 2);
		offscreenGraphics.setColor(0x000000);
		offscreenGraphics.fillRect(0, 0, screenWidth, screenHeight);
		if (answerChoice == "yes")
		{
			offscreenGraphics.drawImage(background, 0, scrollY, Graphics.TOP | Graphics.LEFT);			
			offscreenGraphics.drawImage(sideBackground, 142, 0, Graphics.TOP | Graphics.LEFT);
			
			offscreenGraphics.setColor(11641043);
			offscreenGraphics.fillRect(146, 44, 90, 140);
			offscreenGraphics.setColor(14802916);
			offscreenGraphics.drawRect(146, 44, 90, 140);
			offscreenGraphics.setColor(11641043);
			offscreenGraphics.fillRect(146, 186, 90, 20);
			offscreenGraphics.setColor(14802916);
			offscreenGraphics.drawRect(146, 186, 90, 20);
			
			offscreenGraphics.drawImage(oldman, 150, 48, Graphics.TOP | Graphics.LEFT);
			offscreenGraphics.setColor(0xffffff);		
			offscreenGraphics.setFont(smallFont);

			// Instruction pages shown during the exam.
			if (instructionPage == 0)			
			{
				offscreenGraphics.drawString("Beat your", 148, 85, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("opponents", 148, 100, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("by being the", 148, 115, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("first to reach", 148, 130, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("the ground.", 148, 145, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("< prev", 147, 188, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.setColor(0xffff00);
				offscreenGraphics.drawString("next >", 192, 189, Graphics.TOP | Graphics.LEFT);
			}
			else if (instructionPage == 1)
			{
				offscreenGraphics.drawString("Win the", 148, 85, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("league to be", 148, 100, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("promoted to", 148, 115, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("the next", 148, 130, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("league.", 148, 145, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.setColor(0xffff00);
				offscreenGraphics.drawString("< prev", 147, 188, Graphics.TOP | Graphics.LEFT);				
				offscreenGraphics.drawString("next >", 192, 189, Graphics.TOP | Graphics.LEFT);
			}
			else if (instructionPage == 2)
			{
				offscreenGraphics.drawString("Win the", 148, 85, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("game by", 148, 100, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("challenging", 148, 115, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("the King", 148, 130, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("after level", 148, 145, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("five.", 148, 160, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.setColor(0xffff00);
				offscreenGraphics.drawString("< prev", 147, 188, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("next >", 192, 189, Graphics.TOP | Graphics.LEFT);    				
			}
			else if (instructionPage == 3)
			{
				offscreenGraphics.drawString("Points after", 148, 85, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("every jump:", 148, 100, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("1st:10 points", 147, 115, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("2nd:7 points", 148, 130, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("3rd:4 points", 148, 145, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("4th:0 points", 148, 160, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.drawString("next >", 192, 189, Graphics.TOP | Graphics.LEFT);
				offscreenGraphics.setColor(0xffff00);
				offscreenGraphics.drawString("< prev", 147, 188, Graphics.TOP | Graphics.LEFT); 
			}		
			offscreenGraphics.drawImage(money, 5, 6, Graphics.TOP | Graphics.LEFT);	
			offscreenGraphics.drawImage(love, 62, 6, Graphics.TOP | Graphics.LEFT);
			
			drawPowerBar(offscreenGraphics);
			offscreenGraphics.setColor(0xffff00);			
			offscreenGraphics.setFont(smallFont);
			offscreenGraphics.drawString("" + roundScore, 5, 20, Graphics.TOP | Graphics.LEFT);
					
			if (playerType == 0)
			{
				ball = blueFrames[animFrame];
			}
			else if (playerType == 1)
			{
				ball = greenFrames[animFrame];
			}
			else if (playerType == 2)
			{
				ball = redFrames[animFrame];
			}
			else if (playerType == 3)
			{
				ball = orangeFrames[animFrame];
			}
			player.render(offscreenGraphics);
			
			if (isNewKing && player.landed)
			{
				isNewKing = false;
			}

			if (gameStarted && (phase == idlePhase))
			{
				offscreenGraphics.setClip(46, player.posY + player.height, 19, 2);
				offscreenGraphics.drawImage(stand, 46, player.posY + player.height, Graphics.TOP | Graphics.LEFT);												
			}
			if (countdownReady || countdownSet || countdownGo)
			{
				drawCountdownBars(offscreenGraphics);
			}
			if (!roundEnding && !wonRound && !player.landed && !lostRound)
			{    						
				drawText(offscreenGraphics, "Exam", 50, 130, 0, Graphics.LEFT);						
				drawText(offscreenGraphics, "Press", 46, 205, 0, Graphics.LEFT);
				drawText(offscreenGraphics, "any key", 37, 225, 0, Graphics.LEFT);
				drawText(offscreenGraphics, "to start", 37, 245, 0, Graphics.LEFT);
			}
		}
		else if (answerChoice == "no")
		{
			offscreenGraphics.drawImage(background, 0, scrollY, Graphics.TOP | Graphics.LEFT);			
			offscreenGraphics.drawImage(sideBackground, 142, 0, Graphics.TOP | Graphics.LEFT);
			offscreenGraphics.drawImage(sideBackground1, 146, 59, Graphics.TOP | Graphics.LEFT);
			offscreenGraphics.drawImage(money, 5, 6, Graphics.TOP | Graphics.LEFT);	
			offscreenGraphics.drawImage(love, 62, 6, Graphics.TOP | Graphics.LEFT);
			drawPowerBar(offscreenGraphics);
			offscreenGraphics.setColor(0xffffff);
			offscreenGraphics.setColor(0xffff00);
			offscreenGraphics.setFont(smallFont);
			offscreenGraphics.drawString("" + roundScore, 5, 20, Graphics.TOP | Graphics.LEFT);
			offscreenGraphics.setColor(0xffffff);
			offscreenGraphics.setFont(smallFont);
			
			if (totalScore < 0)
			{
				offscreenGraphics.drawString("Score: 0", 148, 175, Graphics.TOP | Graphics.LEFT);
			}
			else
			{
				offscreenGraphics.drawString("Score: " + totalScore, 148, 175, Graphics.TOP | Graphics.LEFT);
			}
			if (playerType == 0)
			{
				ball = blueFrames[animFrame];
				ball1 = ball1Alt;
			}
			else if (playerType == 1)
			{
				ball = greenFrames[animFrame];
				ball1 = ball2;
			}
			else if (playerType == 2)
			{
				ball = redFrames[animFrame];
				ball1 = ball3;
			}
			else if (playerType == 3)
			{
				ball = orangeFrames[animFrame];
				ball1 = ball4;
			}
				
			player.render(offscreenGraphics);
			
			if (isNewKing && player.landed)
			{
				isNewKing = false;
			}
			if (!roundFinished)
			{
				playerName = midlet.nameField.text;
				drawText(offscreenGraphics, "" + playerName, 174, 66, 0, Graphics.LEFT);
				offscreenGraphics.drawImage(ball1, 148, 60, Graphics.TOP | Graphics.LEFT);
			}
			if (fastMode)
			{
				if (player.posY - (Math.abs(scrollY)) > 48)
				{
					for (int i = 0; i < 4; i++)
					{
						if (i == playerType)
						{
							offscreenGraphics.drawImage(mugImages[i], extraCount, 59 + scrollY, Graphics.TOP | Graphics.LEFT);
						}
					}
				}
				else
				{
					offscreenGraphics.drawImage(emptyMug, extraCount, 59 + scrollY, Graphics.TOP | Graphics.LEFT);
				}
			}
			if (countdownReady || countdownSet || countdownGo)
			{
				drawCountdownBars(offscreenGraphics);
			}

			for (int i = 0; i < 3; i++)			
			{
				if (randomBallColors[i] == 0)
				{
					ball = blueFrames[animFrame];
					ball1 = ball1Alt;
				}
				else if (randomBallColors[i] == 1)
				{
					ball = greenFrames[animFrame];
					ball1 = ball2;
				}
				else if (randomBallColors[i] == 2)
				{
					ball = redFrames[animFrame];
					ball1 = ball3;
				}
				else if (randomBallColors[i] == 3)
				{
					ball = orangeFrames[animFrame];
					ball1 = ball4;
				}
				opponents[i].paint(offscreenGraphics);
				drawOpponentNames(offscreenGraphics);
			}
			offscreenGraphics.setClip(98, 21, 100, 20);
			offscreenGraphics.setColor(255, 255, 255);
			drawText(offscreenGraphics, "League", 148, 35, 0, Graphics.LEFT);
			drawDigits(offscreenGraphics, goldDigits, (short) leagueNo, (short) 216, (short) 37, (short) 8, (short) 10, (short) 0);
			drawStands(offscreenGraphics);
			offscreenGraphics.setClip(21, 108, screenWidth, 15);	
		}		
		
		if (!roundEnding && wonRound && !lostRound)
		{	
			offscreenGraphics.setClip(0, 0, getWidth(), getHeight());
			drawText(offscreenGraphics, "Congrats", 27, 130, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "You Passed", 16, 150, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "the exam", 27, 170, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "Press", 46, 225, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "any key", 37, 245, 0, Graphics.LEFT);
		}
		if (lostRound && !roundEnding) 		
		{
			drawText(offscreenGraphics, "try again", 26, 145, 0, Graphics.LEFT);
			offscreenGraphics.setFont(boldFont);
			offscreenGraphics.setColor(0xffffff);
			offscreenGraphics.drawString("?", 115, 140, Graphics.TOP | Graphics.HCENTER);
			drawText(offscreenGraphics, "yes", 4, screenHeight - 18, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "no", screenWidth - 26, screenHeight - 18, 0, Graphics.LEFT);
		}
		if (!roundEnding && bonusRound)
		{
			offscreenGraphics.setClip(33, 129, 78, 62);
			offscreenGraphics.drawImage(medikit, 33, 129, Graphics.TOP | Graphics.LEFT);
			drawNumber(offscreenGraphics, 49, 16, 67, 181);
			if (sortedIds[3] == player.lane && roundScore == 0 && player.power == 100)
			{
				offscreenGraphics.setColor(0x888f94);
				offscreenGraphics.fillRect(65, 136, 14, 4);
				offscreenGraphics.fillRect(70, 131, 4, 14);
			}
		}						
		if (!roundEnding && !bonusRound && resultShown)
		{
			if (isNewKing)
			{
				drawText(offscreenGraphics, "Game", 42, 65, 0, Graphics.LEFT);
				drawText(offscreenGraphics, "Won", 46, 85, 0, Graphics.LEFT);
				if (interactive)
				{
					drawText(offscreenGraphics, "submit", 2, screenHeight - 32, 0, Graphics.LEFT);
					drawText(offscreenGraphics, "score", 2, screenHeight - 16, 0, Graphics.LEFT);
				}
			}
			drawText(offscreenGraphics, "Total", 46, 120, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "Score", 43, 140, 0, Graphics.LEFT);		
			offscreenGraphics.setFont(boldFont);	
			if (totalScore < 0)
			{
				offscreenGraphics.drawString("0", background.getWidth() / 2 - boldFont.stringWidth("" + totalScore) / 2, 100, Graphics.TOP | Graphics.LEFT);
			}
			else 
			{
				offscreenGraphics.drawString("" + totalScore, background.getWidth() / 2 - boldFont.stringWidth("" + totalScore) / 2, 100, Graphics.TOP | Graphics.LEFT);
			}
			if (!isNewKing)
			{
				drawText(offscreenGraphics, "Press", 46, 225, 0, Graphics.LEFT);
				drawText(offscreenGraphics, "any key", 37, 245, 0, Graphics.LEFT);
			}
		}
		if (!roundEnding && !bonusRound && !resultShown && answerChoice == "no")
		{			
			if (!player.landed)
			{
				if ((sortedIds[0] != player.lane) && leagueRound > 2)
				{
					drawText(offscreenGraphics, "League", 34, 75, 0, Graphics.LEFT);
					drawText(offscreenGraphics, "Finished", 29, 95, 0, Graphics.LEFT);
					drawText(offscreenGraphics, "You have", 27, 115, 0, Graphics.LEFT);
					drawText(offscreenGraphics, "relegated", 23, 135, 0, Graphics.LEFT);
					drawText(offscreenGraphics, "Press", 46, 205, 0, Graphics.LEFT);
					drawText(offscreenGraphics, "any key", 37, 225, 0, Graphics.LEFT);
					drawText(offscreenGraphics, "to start", 37, 245, 0, Graphics.LEFT);
					if (fastMode)
					{
						relegationShown = true;
					}
				}
				else if (!kingMode)
				{
					if (leagueRound == 0 && answerChoice != "yes" && !roundEnding)
					{	
						drawText(offscreenGraphics, "League ", 32, 135, 0, Graphics.LEFT);
						drawNumber(offscreenGraphics, leagueNo, 7, 106, 137);
						drawText(offscreenGraphics, "Press", 46, 205, 0, Graphics.LEFT);
						drawText(offscreenGraphics, "any key", 37, 225, 0, Graphics.LEFT);
						drawText(offscreenGraphics, "to start", 37, 245, 0, Graphics.LEFT);
						if (fastMode)
						{
							relegationShown = true;
						}
					}
					else if (leagueRound != 0 && answerChoice != "yes" && !roundEnding)
					{
						drawText(offscreenGraphics, "Press", 46, 225, 0, Graphics.LEFT);
						drawText(offscreenGraphics, "any key", 37, 245, 0, Graphics.LEFT);
						if (fastMode)
						{
							relegationShown = true;
						}
					}
				}
				else if (kingMode)
				{
					if (leagueRound == 0 && answerChoice != "yes" && !roundEnding)
					{
						drawText(offscreenGraphics, "Challenge", 25, 100, 0, Graphics.LEFT);
						drawText(offscreenGraphics, "the king", 33, 120, 0, Graphics.LEFT);
						drawText(offscreenGraphics, "Press", 46, 205, 0, Graphics.LEFT);
						drawText(offscreenGraphics, "any key", 37, 225, 0, Graphics.LEFT);
						drawText(offscreenGraphics, "to start", 37, 245, 0, Graphics.LEFT);
						if (fastMode)
						{
							relegationShown = true;
						}
					}
					else if (leagueRound != 0 && answerChoice != "yes" && !roundEnding)
					{
						drawText(offscreenGraphics, "Press", 46, 225, 0, Graphics.LEFT);
						drawText(offscreenGraphics, "any key", 37, 245, 0, Graphics.LEFT);
						if (fastMode)
						{
							relegationShown = true;
						}
					}
				}
			}
			else
			{
				drawText(offscreenGraphics, "Game", 46, 140, 0, Graphics.LEFT);
				drawText(offscreenGraphics, "Over", 50, 160, 0, Graphics.LEFT);
				drawText(offscreenGraphics, "Total", 46, 90, 0, Graphics.LEFT);
				drawText(offscreenGraphics, "Score", 43, 104, 0, Graphics.LEFT);
								
				offscreenGraphics.setFont(boldFont);
				if (totalScore < 0)
				{
					offscreenGraphics.drawString("0", background.getWidth() / 2 - boldFont.stringWidth("" + totalScore) / 2, 116, Graphics.TOP | Graphics.LEFT);
				}
				else 
				{
					offscreenGraphics.drawString("" + totalScore, background.getWidth() / 2 - boldFont.stringWidth("" + totalScore) / 2, 116, Graphics.TOP | Graphics.LEFT);
				}
				drawText(offscreenGraphics, "submit", 2, screenHeight - 32, 0, Graphics.LEFT);
				drawText(offscreenGraphics, "score", 2, screenHeight - 16, 0, Graphics.LEFT);
			}
		}
		
		if (!player.landed && (leagueRound > 2) && (answerChoice != "yes") && !roundEnding && (sortedIds[0] == player.lane) && !bonusRound && !kingMode)
		{
			drawText(offscreenGraphics, "Congrats", 29, 75, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "You have", 30, 95, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "been", 47, 115, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "promoted", 26, 135, 0, Graphics.LEFT);
		}
		if (!player.landed && (leagueRound > 2) && (answerChoice != "yes") && !roundEnding && (sortedIds[0] == player.lane) && !bonusRound && kingMode && !isNewKing)
		{
			drawText(offscreenGraphics, "You", 52, 75, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "failed", 41, 95, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "to beat", 37, 115, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "the king", 33, 135, 0, Graphics.LEFT);
		}
		if (isNewKing && !resultShown)
		{
			drawText(offscreenGraphics, "Congrats", 29, 75, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "You are", 34, 95, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "the new", 34, 115, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "King", 52, 135, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "Press", 46, 225, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "any key", 37, 245, 0, Graphics.LEFT);
		}
		if (!interactive)
		{
			// In-game menu dialog.
			int dialogX = screenW / 2 - smallFont.stringWidth("Exit Current") / 2 - 8;
			int dialogWidth = smallFont.stringWidth("Exit Current") + 16;
			int dialogY = screenH / 2 - 23 - 6;
			int dialogHeight = smallFont.getHeight() * 2 + 45 - 5;
			offscreenGraphics.setClip(0, 0, screenW, screenH);
			switch (subMenuState)
			{
				case 0:
					offscreenGraphics.setColor(5730185);
					offscreenGraphics.fillRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setFont(smallFont);
					offscreenGraphics.setColor(255, 255, 0);
					offscreenGraphics.drawString("Resume", screenW / 2, screenH / 2 - 25, Graphics.TOP | Graphics.HCENTER);
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawString("Help", screenW / 2, screenH / 2 - 8, Graphics.TOP | Graphics.HCENTER);
					offscreenGraphics.drawString("Main Menu", screenW / 2, screenH / 2 + 15 + 12 + 2, Graphics.TOP | Graphics.HCENTER);
					if (!midlet.musicOn)
					{
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 5 + 3, 17, 16);
						offscreenGraphics.drawImage(menuOver, screenWidth / 2 - 15, screenHeight / 2 + 10 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(0, 0, screenWidth, screenHeight);
						offscreenGraphics.setColor(255, 255, 0);
						offscreenGraphics.drawLine(106, 171, 116, 181);
						offscreenGraphics.drawLine(105, 171, 116, 182);
					}
					else
					{
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 11, 40, 15);
						offscreenGraphics.drawImage(menuNormal, screenWidth / 2 - 15, screenHeight / 2 + 11 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(0, 0, screenWidth, screenHeight);
						offscreenGraphics.setColor(255, 255, 0);
						if (soundLevel == 1)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
						}
						else if (soundLevel == 2)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
							offscreenGraphics.fillRect(128, 173, 2, 11);
						}
						else if (soundLevel == 3)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
							offscreenGraphics.fillRect(128, 173, 2, 11);
							offscreenGraphics.fillRect(132, 172, 2, 13);
						}
					}
					drawText(offscreenGraphics, "select", 4, screenHeight - 18, 0, Graphics.LEFT);
					break;
				case 1:
					offscreenGraphics.setColor(5730185);
					offscreenGraphics.fillRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setFont(smallFont);
					offscreenGraphics.setColor(255, 255, 0);
					offscreenGraphics.drawString("Help", screenW / 2, screenH / 2 - 8, Graphics.TOP | Graphics.HCENTER);
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawString("Resume", screenW / 2, screenH / 2 - 25, Graphics.TOP | Graphics.HCENTER);
					if (!midlet.musicOn)
					{
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 5 + 3, 17, 16);
						offscreenGraphics.drawImage(menuOver, screenWidth / 2 - 15, screenHeight / 2 + 10 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(0, 0, screenWidth, screenHeight);
						offscreenGraphics.setColor(255, 255, 0);
						offscreenGraphics.drawLine(106, 171, 116, 181);
						offscreenGraphics.drawLine(105, 171, 116, 182);
					}
					else
					{
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 11, 40, 15);
						offscreenGraphics.drawImage(menuNormal, screenWidth / 2 - 15, screenHeight / 2 + 11 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(0, 0, screenWidth, screenHeight);
						offscreenGraphics.setColor(255, 255, 0);
						if (soundLevel == 1)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
						}
						else if (soundLevel == 2)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
							offscreenGraphics.fillRect(128, 173, 2, 11);
						}
						else if (soundLevel == 3)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
							offscreenGraphics.fillRect(128, 173, 2, 11);
							offscreenGraphics.fillRect(132, 172, 2, 13);
						}
					}
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawString("Main Menu", screenW / 2, screenH / 2 + 15 + 12 + 2, Graphics.TOP | Graphics.HCENTER);
					drawText(offscreenGraphics, "select", 4, screenHeight - 18, 0, Graphics.LEFT);
					break;
				case 2:
					offscreenGraphics.setColor(5730185);
					offscreenGraphics.fillRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setFont(smallFont);
					offscreenGraphics.setColor(255, 255, 0);
					if (!midlet.musicOn)
					{
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 5 + 3, 17, 16);
						offscreenGraphics.drawImage(menuOver, screenWidth / 2 - 15, screenHeight / 2 + 10 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(0, 0, screenWidth, screenHeight);
						offscreenGraphics.setColor(255, 255, 0);
						offscreenGraphics.drawLine(106, 171, 116, 181);
						offscreenGraphics.drawLine(105, 171, 116, 182);
						offscreenGraphics.setColor(255, 255, 0);
						for (byte loop = 0; loop < 7; loop++)
						{
							offscreenGraphics.fillRect(152 + loop, getHeight() / 2 + 13 + loop, 1, 10 - 2 * loop);
						}
					}
					else
					{
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 8, 17, 16);
						offscreenGraphics.drawImage(menuNormal, screenWidth / 2 - 15, screenHeight / 2 + 10 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 8, 17, 16);
						offscreenGraphics.drawImage(menuOver, screenWidth / 2 - 15, screenHeight / 2 + 10 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(0, 0, screenWidth, screenHeight);
						offscreenGraphics.setColor(255, 255, 0);
						if (soundLevel == 1)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
						}
						else if (soundLevel == 2)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
							offscreenGraphics.fillRect(128, 173, 2, 11);
						}
						else if (soundLevel == 3)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
							offscreenGraphics.fillRect(128, 173, 2, 11);
							offscreenGraphics.fillRect(132, 172, 2, 13);
						}
						offscreenGraphics.setColor(255, 255, 0);
						if (soundLevel != 3)
						{
							for (byte loop = 0; loop < 7; loop++)
							{
								offscreenGraphics.fillRect(152 + loop, getHeight() / 2 + 13 + loop, 1, 10 - 2 * loop);
							}
						}
						for (byte loop = 0; loop < 7; loop++)
						{
							offscreenGraphics.fillRect(145 - loop, getHeight() / 2 + 13 + loop, 1, 10 - 2 * loop);
						}
					}
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawString("Resume", screenW / 2, screenH / 2 - 25, Graphics.TOP | Graphics.HCENTER);
					offscreenGraphics.drawString("Help", screenW / 2, screenH / 2 - 8, Graphics.TOP | Graphics.HCENTER);
					offscreenGraphics.drawString("Main Menu", screenW / 2, screenH / 2 + 15 + 12 + 2, Graphics.TOP | Graphics.HCENTER);
					drawText(offscreenGraphics, "select", 4, screenHeight - 18, 0, Graphics.LEFT);
					break;
				case 3:
					offscreenGraphics.setColor(5730185);
					offscreenGraphics.fillRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setFont(smallFont);
					offscreenGraphics.setColor(255, 255, 0);
					offscreenGraphics.drawString("Main Menu", screenW / 2, screenH / 2 + 15 + 12 + 2, Graphics.TOP | Graphics.HCENTER);
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawString("Resume", screenW / 2, screenH / 2 - 25, Graphics.TOP | Graphics.HCENTER);
					offscreenGraphics.drawString("Help", screenW / 2, screenH / 2 - 8, Graphics.TOP | Graphics.HCENTER);
					if (!midlet.musicOn)
					{
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 5 + 3, 17, 16);
						offscreenGraphics.drawImage(menuOver, screenWidth / 2 - 15, screenHeight / 2 + 10 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(0, 0, screenWidth, screenHeight);
						offscreenGraphics.setColor(255, 255, 0);
						offscreenGraphics.drawLine(106, 171, 116, 181);
						offscreenGraphics.drawLine(105, 171, 116, 182);
					}
					else
					{
						offscreenGraphics.setClip(screenWidth / 2 - 15, screenHeight / 2 + 11, 40, 15);
						offscreenGraphics.drawImage(menuNormal, screenWidth / 2 - 15, screenHeight / 2 + 11 - 44, Graphics.TOP | Graphics.LEFT);
						offscreenGraphics.setClip(0, 0, screenWidth, screenHeight);
						offscreenGraphics.setColor(255, 255, 0);
						if (soundLevel == 1)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
						}
						else if (soundLevel == 2)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
							offscreenGraphics.fillRect(128, 173, 2, 11);
						}
						else if (soundLevel == 3)
						{
							offscreenGraphics.fillRect(124, 174, 2, 9);
							offscreenGraphics.fillRect(128, 173, 2, 11);
							offscreenGraphics.fillRect(132, 172, 2, 13);
						}
					}
					drawText(offscreenGraphics, "select", 4, screenHeight - 18, 0, Graphics.LEFT);
					break;
				case 4:
					offscreenGraphics.setColor(5730185);
					offscreenGraphics.fillRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setColor(255, 255, 255);
					offscreenGraphics.drawRoundRect(dialogX, dialogY, dialogWidth, dialogHeight, 8, 8);
					offscreenGraphics.setFont(smallFont);
					offscreenGraphics.setColor(255, 250, 0);
					offscreenGraphics.drawString("Exit Current", screenW / 2, screenH / 2 - 14, Graphics.TOP | Graphics.HCENTER);
					offscreenGraphics.drawString("   Game ?   ", screenW / 2, screenH / 2 + 12 + 3, Graphics.TOP | Graphics.HCENTER);
					drawText(offscreenGraphics, "yes", 4, screenHeight - 18, 0, Graphics.LEFT);
					drawText(offscreenGraphics, "no", screenWidth - 26, screenHeight - 18, 0, Graphics.LEFT);
					break;
				default:
					break;
			}
		}
		if (!active)
		{
			offscreenGraphics.setColor(5730185);
			offscreenGraphics.fillRect(34, 118, 76, 72);
			offscreenGraphics.setColor(0xffffff);
			offscreenGraphics.drawRoundRect(34, 118, 76, 72, 8, 8);
			drawText(offscreenGraphics, "Game", 46, 126, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "Paused", 39, 140, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "Press", 46, 154, 0, Graphics.LEFT);
			drawText(offscreenGraphics, "any key", 37, 168, 0, Graphics.LEFT);
		}
		if (kingMode)
		{
			if (interactive && !lostRound && !player.landed && answerChoice == "no" && player.score <= 1 && !isNewKing)
			{
				drawText(offscreenGraphics, "menu", screenWidth - 54, screenHeight - 18, 0, Graphics.LEFT);
			}
		}
		else if (!kingMode && interactive && !lostRound && !player.landed && answerChoice == "no")
		{
			drawText(offscreenGraphics, "menu", screenWidth - 54, screenHeight - 18, 0, Graphics.LEFT);
		}
		if (interactive && !lostRound && answerChoice == "yes")
		{
			drawText(offscreenGraphics, "menu", screenWidth - 54, screenHeight - 18, 0, Graphics.LEFT);
		}
		g.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public final void updateTotalScore()
	{
		if (totalScore < 0)
		{
			totalScore = 0;
			if (leagueNo == 0)
			{
				leagueScores[0] = 0;
				return;
			}
			if (leagueNo == 1)
			{
				leagueScores[1] = 0;
				return;
			}
			if (leagueNo == 2)
			{
				leagueScores[2] = 0;
				return;
			}
			if (leagueNo == 3)
			{
				leagueScores[3] = 0;
				return;
			}
			if (leagueNo == 4)
			{
				leagueScores[4] = 0;
				return;
			}
			if (leagueNo == 5)
			{
				leagueScores[5] = 0;
				return;
			}
		}
		else
		{
			totalScore = totalScore + roundScore + 10 * player.score;
			System.out.println(" score update ");
			if (leagueNo == 0)
			{
				leagueScores[0] = leagueScores[0] + roundScore + 10 * player.score;
				return;
			}
			if (leagueNo == 1)
			{
				leagueScores[1] = leagueScores[1] + roundScore + 10 * player.score;
				return;
			}
			if (leagueNo == 2)
			{
				leagueScores[2] = leagueScores[2] + roundScore + 10 * player.score;
				return;
			}
			if (leagueNo == 3)
			{
				leagueScores[3] = leagueScores[3] + roundScore + 10 * player.score;
				return;
			}
			if (leagueNo == 4)
			{
				leagueScores[4] = leagueScores[4] + roundScore + 10 * player.score;
				return;
			}
			if (leagueNo == 5)
			{
				leagueScores[5] = leagueScores[5] + roundScore + 10 * player.score;
			}
		}
	}

	private void drawPowerBar(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(86, 8, 51, 8);
		g.setColor(255, 0, 0);
		g.fillRect(86, 8, 50, 7);
		g.setColor(0, 255, 0);
		g.fillRect(86, 8, player.power / 2, 7);
		if (player.landed)
		{
			g.setColor(255, 0, 0);
			g.fillRect(86, 8, 50, 7);
		}
	}

	// Draws the stands under jumpers that have not jumped yet.
	private void drawStands(Graphics g)
	{
		if (gameStarted && phase == idlePhase)
		{
			if (!kingMode)
			{
				if (!leftOpponentJumped)
				{
					g.setClip(16, 36 + player.height, 19, 2);
					g.drawImage(stand, 16, 36 + player.height, Graphics.TOP | Graphics.LEFT);
				}
				if (!rightOpponentJumped)
				{
					g.setClip(106, 36 + player.height, 19, 2);
					g.drawImage(stand, 106, 36 + player.height, Graphics.TOP | Graphics.LEFT);
				}
			}
			if (!middleOpponentJumped)
			{
				g.setClip(76, 36 + player.height, 19, 2);
				g.drawImage(stand, 76, 36 + player.height, Graphics.TOP | Graphics.LEFT);
			}
			if (gameStarted && !fastMode)
			{
				g.setClip(46, player.posY + player.height, 19, 2);
				g.drawImage(stand, 46, player.posY + player.height, Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	private void drawOpponentNames(Graphics g)
	{
		int nameY = 91;
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor(255, 255, 255);
		if (!roundFinished)
		{
			if (!kingMode)
			{
				if (leagueNo == 0 || leagueNo == 4)
				{
					for (int i = 1; i < 4; i++)
					{
						drawText(g, playerNames[i], 174, nameY, 0, Graphics.LEFT);
						nameY += 24;
					}
					return;
				}
				if (leagueNo == 1)
				{
					for (int i = 3; i < 6; i++)
					{
						drawText(g, playerNames[i], 174, nameY, 0, Graphics.LEFT);
						nameY += 24;
					}
					return;
				}
				if (leagueNo == 2)
				{
					for (int i = 5; i < 8; i++)
					{
						drawText(g, playerNames[i], 174, nameY, 0, Graphics.LEFT);
						nameY += 24;
					}
					return;
				}
				if (leagueNo == 3)
				{
					for (int i = 7; i < 10; i++)
					{
						drawText(g, playerNames[i], 174, nameY, 0, Graphics.LEFT);
						nameY += 24;
					}
					return;
				}
			}
			else
			{
				drawText(g, "King", 174, 91, 0, Graphics.LEFT);
			}
		}
	}

	private void drawDigits(Graphics g, Image numSet, short val, short x, short y, short width, short height, short offset)
	{
		int temp = val;
		int noOfDigits = 0;
		short l = 1;
		if (val < 10)
		{
			g.setClip(x + (width + l), y, width, height);
			g.drawImage(numSet, (x + (width + l)) - (val * width) - offset, y, Graphics.TOP | Graphics.LEFT);
		}
		else if (val >= 10)
		{
			int rem = 0;
			int place = 0;
			while (val != 0)
			{
				val = (short) (val / 10);
				noOfDigits++;
			}
			val = (short) temp;
			short disp = (short) ((width / 2) - ((width + l) * noOfDigits) / 2);
			place = 1;
			short dx = (short) (disp + x + ((width + l) * noOfDigits));
			// Digits are drawn from the rightmost one.
			while (val != 0)
			{
				rem = (val % 10);
				val /= 10;
				g.setClip((dx - ((width + l) * place) + l), y, width, height);
				g.drawImage(numSet, (dx - ((width + l) * place) + l) - (rem * width) - offset, y, Graphics.TOP | Graphics.LEFT);
				place++;
			}
		}
		else
		{
			g.setClip(x + (width / 2), y, width, height);
			g.drawImage(numSet, x + (width / 2) - offset, y, Graphics.TOP | Graphics.LEFT);			
		}
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	private void drawNumber(Graphics g, int num, int width, int xPos, int yPos)
	{
		int noOfDigits = 0;
		if (num > 0)
		{
			int temp = num;
			while (temp != 0)
			{
				temp = temp / 10;
				noOfDigits++;
			}
			int rest = num;
			int place = 1;
			int right = ((width / 2) - ((10 * noOfDigits) / 2)) + xPos + (10 * noOfDigits);
			// Digits are drawn from the rightmost one.
			while (rest != 0)
			{
				int rem = rest % 10;
				rest = rest / 10;
				g.setClip(right - (10 * place), yPos, 8, 10);
				g.drawImage(goldDigits, right - (10 * place) - (rem * 8), yPos, Graphics.TOP | Graphics.LEFT);
				place++;
			}
		}
		else
		{
			g.setClip(xPos + (width / 2), yPos, 8, 10);
			g.drawImage(goldDigits, xPos + (width / 2), yPos, Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	private void drawCountdownBars(Graphics g)
	{
		g.setColor(255, 0, 0);
		if (countdownReady)
		{
			if (countdownStep == 1)
			{
				g.setClip(39, 150, 65, countdownBoxHeights[0]);
				g.drawImage(ready, 39, 150 - countdownBoxOffsets[0], Graphics.TOP | Graphics.LEFT);
				return;
			}
			if (countdownStep == 2)
			{
				g.setClip(39, 150, 65, countdownBoxHeights[1]);
				g.drawImage(ready, 39, 150 - countdownBoxOffsets[1], Graphics.TOP | Graphics.LEFT);
				return;
			}
			if (countdownStep == 3)
			{
				g.setClip(39, 150, 65, countdownBoxHeights[2]);
				g.drawImage(ready, 39, 150 - countdownBoxOffsets[2], Graphics.TOP | Graphics.LEFT);
				return;
			}
		}
		else if (countdownSet)
		{
			if (countdownStep == 4)
			{
				g.setClip(52, 152, 50, setBoxHeights[0]);
				g.drawImage(setImage, 52, 152 - setBoxOffsets[0], Graphics.TOP | Graphics.LEFT);
				return;
			}
			if (countdownStep == 5)
			{
				g.setClip(52, 152, 50, setBoxHeights[1]);
				g.drawImage(setImage, 52, 152 - setBoxOffsets[1], Graphics.TOP | Graphics.LEFT);
				return;
			}
			if (countdownStep == 6)
			{
				g.setClip(52, 152, 50, setBoxHeights[2]);
				g.drawImage(setImage, 52, 152 - setBoxOffsets[2], Graphics.TOP | Graphics.LEFT);
				return;
			}
		}
		else if (countdownGo)
		{
			if (countdownStep == 7)
			{
				g.setClip(52, 152, 50, setBoxHeights[0]);
				g.drawImage(goImage, 52, 152 - setBoxOffsets[0], Graphics.TOP | Graphics.LEFT);
				return;
			}
			if (countdownStep == 8)
			{
				g.setClip(52, 152, 50, setBoxHeights[1]);
				g.drawImage(goImage, 52, 152 - setBoxOffsets[1], Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	// Draws text with the bitmap letter strips.
	private void drawText(Graphics g, String text, int xPos, int yPos, int offset, int anchor)
	{
		int x;
		if ((anchor & Graphics.LEFT) == 0)
		{
			if ((anchor & Graphics.RIGHT) != 0)
			{
				x = xPos - textWidth(text);
			}
			else if ((anchor & Graphics.HCENTER) != 0)
			{
				x = xPos - (textWidth(text) >> 1);
			}
			else
			{
				x = xPos;
			}
		}
		else
		{
			x = xPos;
		}
		int y;
		if ((anchor & Graphics.TOP) == 0)
		{
			if ((anchor & Graphics.BOTTOM) != 0)
			{
				y = yPos - 10;
			}
			else if ((anchor & Graphics.BASELINE) != 0)
			{
				y = yPos - 9;
			}
			else if ((anchor & Graphics.VCENTER) != 0)
			{
				y = yPos - 4;
			}
			else
			{
				y = yPos;
			}
		}
		else
		{
			y = yPos;
		}
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			int index = charIndex(ch);
			if (ch == '?')
			{
				g.setClip(x, y + offset, 3, 15);
				g.drawImage(smallLetters, x - 108, y + offset, Graphics.TOP | Graphics.LEFT);
			}
			else if (ch == '-')
			{
				g.setClip(x, y + offset, 3, 15);
				g.drawImage(smallLetters, x - 105, y + offset, Graphics.TOP | Graphics.LEFT);
			}
			else if (ch == '!')
			{
				g.setClip(x, y + offset, 1, 15);
				g.drawImage(smallLetters, x - 104, y + offset, Graphics.TOP | Graphics.LEFT);
			}
			else if (ch == '\'')
			{
				g.setClip(x, y + offset, 1, 15);
				g.drawImage(smallLetters, x - 103, y + offset, Graphics.TOP | Graphics.LEFT);
			}
			else if (ch == ';')
			{
				g.setClip(x, y + offset, 2, 15);
				g.drawImage(smallLetters, x - 101, y + offset, Graphics.TOP | Graphics.LEFT);
			}
			else if (ch == '.')
			{
				g.setClip(x, y + offset, 1, 15);
				g.drawImage(smallLetters, x - 100, y + offset, Graphics.TOP | Graphics.LEFT);
			}
			if (ch >= 'A' && ch <= 'Z')
			{
				g.setClip(x, y + offset, capitalWidths[index], 15);
				g.drawImage(capitalLetters, x - capitalOffsets[index], y + offset, Graphics.TOP | Graphics.LEFT);
				x += capitalWidths[index] + 1;
			}
			else if (ch < '0' || ch > '9')
			{
				g.setClip(x, y + offset, smallWidths[index], 15);
				g.drawImage(smallLetters, x - smallOffsets[index], y + offset, Graphics.TOP | Graphics.LEFT);
				x += smallWidths[index] + 1;
			}
		}
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	// Index of a character in the letter strips.
	private static int charIndex(char c)
	{
		char lower = Character.toLowerCase(c);
		if (lower >= 'a' && lower <= 'z')
		{
			return lower - 97 + 1;
		}
		if (lower >= '0' && lower <= '9')
		{
			return lower - 48 + 27;
		}
		if (lower == '-')
		{
			return 38;
		}
		if (lower == '+')
		{
			return 39;
		}
		if (lower == ':')
		{
			return 37;
		}
		if (lower == '/')
		{
			return 40;
		}
		if (lower == '!')
		{
			return 41;
		}
		if (lower == '.')
		{
			return 43;
		}
		if (lower == ',')
		{
			return 42;
		}
		if (lower == '\u00e1')
		{
			return 45;
		}
		if (lower == '\'')
		{
			return 46;
		}
		if (lower == '\u00e0')
		{
			return 47;
		}
		if (lower == '\u00f2')
		{
			return 48;
		}
		if (lower == '\u00a1')
		{
			return 49;
		}
		if (lower == '\u00a0')
		{
			return 50;
		}
		if (lower == '\u00a2')
		{
			return 51;
		}
		if (lower == '\ufffd')
		{
			return 52;
		}
		if (lower == ' ')
		{
			return 53;
		}
		if (lower == '\u0001')
		{
			return 54;
		}
		if (lower == '\u0002')
		{
			return 55;
		}
		if (lower == '\u0004')
		{
			return 56;
		}
		if (lower == '\u0003')
		{
			return 57;
		}
		if (lower == '>')
		{
			return 58;
		}
		if (lower == '<')
		{
			return 59;
		}
		if (lower != '/')
		{
			return 0;
		}
		return 60;
	}

	private static int textWidth(String text)
	{
		int width = 0;
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) >= 'A' && text.charAt(i) <= 'Z')
			{
				width += capitalWidths[charIndex(text.charAt(i))];
			}
			else
			{
				width += smallWidths[charIndex(text.charAt(i))];
				if (i != text.length() - 1)
				{
					width++;
				}
			}
		}
		return width + 1;
	}

	private int randomInt(int bound)
	{
		return Math.abs(random.nextInt() % bound);
	}

	private void drawExitPrompt(Graphics g)
	{
		if (midlet.exitRequested)
		{
			g.setFont(smallFont);
			g.setClip(0, 0, screenWidth, screenHeight);
			g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(menuNormal, 109, 146, Graphics.TOP | Graphics.LEFT);
			g.setClip(109, 146 + menuOffsets[menuIndex], 88, menuHeights[menuIndex]);
			g.drawImage(menuOver, 109, 146, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, screenWidth, screenHeight);
			int halfWidth = screenWidth >> 1;
			int halfHeight = screenHeight >> 1;
			g.setColor(5730185);
			g.fillRect(halfWidth / 2 + 10, halfHeight - smallFont.getHeight() - 5, 99, 44);
			g.setColor(255, 255, 255);
			g.drawRoundRect(halfWidth / 2 + 10, halfHeight - smallFont.getHeight() - 5, 99, 44, 8, 8);
			g.setColor(255, 255, 0);
			g.drawString("Do you", halfWidth, halfHeight - smallFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
			g.drawString("want to exit?", halfWidth, halfHeight + 4, Graphics.TOP | Graphics.HCENTER);
			drawText(g, "yes", 4, screenHeight - 22, 0, Graphics.LEFT);
			drawText(g, "no", screenWidth - 26, screenHeight - 22, 0, Graphics.LEFT);
		}
	}

	// Gives the three opponents distinct colors that differ from the player's.
	private void pickRandomBallColors()
	{
		int count = 0;
		for (int i = 0; i < 3; i++)
		{
			randomBallColors[i] = -1;
		}
		while (count < 3)
		{
			boolean taken = false;
			int color = randomInt(4);
			for (int i = 0; i < 3; i++)
			{
				if (randomBallColors[i] == color || playerType == color)
				{
					taken = true;
				}
			}
			if (!taken)
			{
				randomBallColors[count] = color;
				count++;
			}
		}
	}

	//---------------------------------------------------------------------
	public final void hideNotify()
	{
		if (midlet.musicOn)
		{
			midlet.stopSound();
		}
		if (Base_Jump.state == 4)
		{
			active = false;
		}
	}
	//---------------------------------------------------------------------
	public final void showNotify()
	{
		if (midlet.musicOn)
		{
			midlet.playSound(0);
		}
		loadImages();
	}
	//---------------------------------------------------------------------
	public final void keyPressed(int keyCode)    
	{
		System.out.println("Key Pressed is   " + keyCode);
		System.out.println("main.screenType   " + Base_Jump.state);
		System.out.println("point   " + menuIndex);
		if (keyCode == -10)
		{
			return;
		}
		if (Base_Jump.state == 4 && loading)
		{
			return;
		}
		if (Base_Jump.state == 8)
		{
			handleCreatePlayerKey(keyCode);
			return;
		}
		if (Base_Jump.state == 31)
		{
			System.out.println(" I am here");
			handleStoreKey(keyCode);
			return;
		}
		if (keyCode == -6)
		{
			switch (Base_Jump.state)
			{	
				case 3:
				case 14:
				{
					if (keyCode != KEY_NUM5)
					{
						midlet.select(menuIndex);    					
					}
					break;
				}
				case 4:
				{
					if (player.landed)
					{
						if (answerChoice == "yes")
						{
							roundEnding = true;
							lostRound = false;
							break;
						}
						if (answerChoice == "no")
						{
							if (!roundEnding && !bonusRound && !resultShown)
							{
								midlet.submitLocalScore();
								Base_Jump.state = 11;
								loadHighScores();
								rankingSubmitted = true;
								if (midlet.musicOn)
								{
									midlet.stopSound();
									midlet.playSound(0);
								}
								break;
							}
							if (interactive && resultShown && !gameStarted && !roundEnding && isNewKing)
							{
								System.out.println("Gone through this condition");
								midlet.submitLocalScore();
								Base_Jump.state = 11;
								loadHighScores();
								rankingSubmitted = true;
								if (midlet.musicOn)
								{
									midlet.stopSound();
									midlet.playSound(0);
								}
								return;
							}
						}
						break;
					}
					if (!player.landed)
					{
						if (interactive && resultShown && !gameStarted && !roundEnding && isNewKing)
						{
							System.out.println("Gone through this condition");
							midlet.submitLocalScore();
							Base_Jump.state = 11;
							loadHighScores();
							rankingSubmitted = true;
							if (midlet.musicOn)
							{
								midlet.stopSound();
								midlet.playSound(0);
							}
							return;
						}
						if (!interactive)
						{
							handleFire();
							break;
						}
						if (interactive && answerChoice == "yes" && lostRound)
						{
							wonRound = false;
							roundEnding = true;
							lostRound = false;
							if (player.power < 100)
							{
								player.power = 100;
							}
						}
					}
					break;
				}
				case 5:
				{
					midlet.destroyApp(false);
					configHashTable = new Hashtable();
					configHashTable.put("appId", "YOUR_APP_ID");
					configHashTable.put("viewMandatory", "true");
					new VservManager(midlet, configHashTable).showAtEnd();
					return;
				}
				case 7:
				{
					soundLevel = 2;
					midlet.musicOn = true;
					midlet.playSound(0);
					Base_Jump.state = 3;
					break;
				}
				case 11:
				{
					if (rankingSubmitted)
					{
						midlet.display.setCurrent(midlet.registrationForm);
					}
					break;
				}
				case 12:
				{
					Base_Jump.state = 4;
					loading = true;
					repaint();
					if (!examMode)
					{
						menuIndex = 0; 
						interactive = true;
						subMenuState = 0;
						answerChoice = "yes";
						resetLeague(); 
						return;
					}
					if (examMode)
					{	    			
						menuIndex = 0;
						interactive = true;
						subMenuState = 0;
						answerChoice = "no";
						resetGame();
						return;
					}
					break;
				}
				case 21:
				{
					Base_Jump.state = 3;
					menuIndex = 0;
					repaint();
					break;
				}
				default:
					break;
			}
			repaint();
		}
		if (Base_Jump.state == 4 && answerChoice == "no" && keyCode == -5)
		{
			if (player.landed)
			{
				if (answerChoice == "no")
				{
					if (!roundEnding && !bonusRound && !resultShown)
					{
						midlet.submitLocalScore();
						Base_Jump.state = 11;
						loadHighScores();
						rankingSubmitted = true;
						return;
					}
					if (interactive && resultShown && !gameStarted && !roundEnding && isNewKing)
					{
						System.out.println("Gone through this condition");
						midlet.submitLocalScore();
						Base_Jump.state = 11;
						loadHighScores();
						rankingSubmitted = true;
						return;
					}
				}
			}
			else if (!player.landed && interactive && isNewKing)
			{
				System.out.println("Gone through this condition");
				midlet.submitLocalScore();
				Base_Jump.state = 11;
				loadHighScores();
				rankingSubmitted = true;
				return;
			}
		}
		if (player.landed && answerChoice == "no" && Base_Jump.state == 4)
		{
			return;
		}
		if (keyCode == -7)
		{
			if (Base_Jump.state == 15)
			{
				Base_Jump.state = 3;
				menuIndex = 4;
			}
			else if (Base_Jump.state == 14)
			{   
				Base_Jump.state = 3;
				menuIndex = 4;
			}
			else if (Base_Jump.state == 7)
			{
				Base_Jump.state = 3;
				midlet.musicOn = false;
				midlet.stopSound();
			}
			else if (Base_Jump.state == 12)
			{
				if (!examMode)
				{
					examMode = true;
					return;
				}
				if (examMode)
				{	    			
					Base_Jump.state = 4;
					menuIndex = 0;	    				
					interactive = true;
					subMenuState = 0;
					answerChoice = "no";
					resetGame();
					return;
				}
				repaint();
			}
			else if (Base_Jump.state == 4)
			{
				if (interactive)
				{
					if (player.landed)
					{
						Base_Jump.state = 3;
					}
					else if (kingMode)
					{
						if (player.score > 1 || isNewKing)
						{
							return;
						}
						interactive = false;
					}
					else
					{
						interactive = false;            				
					}
					if (answerChoice == "yes" && lostRound)
					{
						System.out.println("Press for theree****");
						menuIndex = 0;
						Base_Jump.state = 3;
						if (midlet.musicOn)
						{
							midlet.stopSound();
							midlet.playSound(0);
						}
						lostRound = false;
					}
				}         	
				else if (!interactive && subMenuState == 4)
				{
					subMenuState = 0;
				}
				if (player.landed)
				{
					player.landed = false;
					player.missed = false;
				}
			}
			else if (Base_Jump.state == 8)
			{
				Base_Jump.state = 3;
			}
			else if (Base_Jump.state != 5 && Base_Jump.state != 9 && Base_Jump.state != 11)
			{
				if (Base_Jump.state == 10)
				{
					if (!midlet.helpFromGame)
					{
						Base_Jump.state = 3;
						if (midlet.exitRequested)
						{
							midlet.exitRequested = false;
						}
						if (rankingSubmitted)
						{
							rankingSubmitted = false;
						}
					}
					else if (midlet.helpFromGame)
					{
						Base_Jump.state = 4;
						midlet.helpFromGame = false;
						interactive = false;
						subMenuState = 1;
						if (rankingSubmitted)
						{
							rankingSubmitted = false;
						}
					}
					repaint();
				}
			}
			else
			{
				if (Base_Jump.state == 11)
				{
					menuIndex = 4;
				}
				Base_Jump.state = 3;
				if (midlet.exitRequested)
				{
					midlet.exitRequested = false;
				}
				if (rankingSubmitted)
				{
					rankingSubmitted = false;
				}
			}
		}
		if (player.landed && answerChoice == "no" && Base_Jump.state == 4)
		{
			if (keyCode == -5)
			{
				if (player.landed && player.frame > 8)
				{
					Base_Jump.state = 3;
					if (midlet.musicOn)
					{
						midlet.stopSound();
						midlet.playSound(0);
					}
				}
				else
				{
					interactive = false;
				}
				if (player.landed)
				{
					player.landed = false;
					player.missed = false;
				}
				return;
			}
			return;
		}
		if (Base_Jump.state == 6)
		{
			return;
		}
		if (Base_Jump.state == 4 && !active)
		{
			active = true;
			if (midlet.musicOn)
			{
				midlet.stopSound();
				midlet.playSound(0);
			}
			return;
		}
		if (answerChoice == "yes" && lostRound && (keyCode != -5 && keyCode != KEY_NUM5))
		{
			return;
		}
		if (interactive && !gameStarted && !roundEnding && Base_Jump.state == 4 && (answerChoice == "yes") && keyCode != -6 && keyCode != -7 && getGameAction(keyCode) != Canvas.LEFT && getGameAction(keyCode) != Canvas.RIGHT)
		{
			if (wonRound && player.power >= 50)
			{
				wonRound = false;
				answerChoice = "no";
				resetGame();
				roundScore = 100;
				return;
			}
			wonRound = false;
			roundEnding = true;
			lostRound = false;
			return;
		}
		if (interactive && resultShown && !gameStarted && !roundEnding && Base_Jump.state == 4 && (answerChoice == "no") && keyCode != -6 && keyCode != -7)
		{
			if (isNewKing)
			{
				return;
			}
			if (bonusRound)
			{
				bonusRound = false;
			}
			resultShown = false;
		}
		else if (interactive && !bonusRound && !resultShown && !gameStarted && !roundEnding && Base_Jump.state == 4 && answerChoice == "no" && keyCode != -6 && keyCode != -7)
		{			
			if (isNewKing)
			{
				bonusRound = false;
				resultShown = true;
			}
			else
			{
				if (player.power != 100)
				{
					if (!bonusRound && leagueRound > 2)
					{					
						bonusRound = true;					
					}
				}
				else if (!bonusRound && leagueRound > 2)
				{
					bonusRound = true;
				}
				if (leagueRound < 3)
				{
					roundEnding = true;
				}
				if (fastMode)
				{
					fastMode = false;
				}
			}
			if (leagueRound > 2)
			{
				// End of the league.
				leagueRound = 0;
				if (sortedIds[0] == player.lane)
				{
					System.out.println("Do not go here  ");
					if (!kingMode)
					{
						if (leagueNo > 3)
						{
							kingMode = true;
							leagueNo = leagueNo + 1;
						}
						else
						{
							leagueNo = leagueNo + 1;
						}
					}
					else if (!isNewKing)
					{
						kingMode = false;
						leagueNo = leagueNo - 1;
						totalScore = 0;
						totalScore = leagueScores[3] + leagueScores[2] + leagueScores[1] + leagueScores[0];
						leagueScores[5] = 0;
						leagueScores[4] = 0;
					}
				}
				else if (sortedIds[0] != player.lane)
				{    				
					if (leagueNo > 1)
					{
						leagueNo = leagueNo - 1;
						totalScore = 0;
						if (leagueNo == 1)
						{
							totalScore = leagueScores[0];
							leagueScores[1] = 0;
						}
						else if (leagueNo == 2)
						{
							totalScore = leagueScores[1] + leagueScores[0];
							leagueScores[2] = 0;
						}
						else if (leagueNo == 3)
						{
							totalScore = leagueScores[2] + leagueScores[1] + leagueScores[0];
							leagueScores[3] = 0;
						}
						System.out.println("coming till here totalScore  " + totalScore + "  leagueNo  " + leagueNo);
					}
					else
					{
						if (leagueNo == 1)
						{
							leagueNo = 0;
						}
						if (totalScore < 0)
						{
							totalScore = 0;
						}
						else if (leagueNo == 0)
						{
							leagueScores[leagueNo] = 0;
							totalScore = 0;
						}
					}
				}
				if (!isNewKing)
				{
					player.score = 0;
					opponents[0].score = 0;
					opponents[1].score = 0;
					opponents[2].score = 0;
				}
				if (!isNewKing)
				{
					roundFinished = false;
				}
			}
			else
			{	
				leagueRound++;
				if (leagueRound > 1)
				{
					roundFinished = true;
				}
			}			
			repaint();
			return;
		}
		switch (keyCode)
		{			
			case -5:
			case KEY_NUM5:
			{
				if (Base_Jump.state == 21)
				{
					Base_Jump.state = 3;
					menuIndex = 0;
				}
				else if (Base_Jump.state == 11)
				{
					if (rankingSubmitted)
					{
						midlet.display.setCurrent(midlet.registrationForm);
					}
				}
				else
				{
					if (Base_Jump.state == 2)
					{
						Base_Jump.state = 7;
						midlet.stopSound();
						return;
					}
					if (Base_Jump.state == 7)
					{
						Base_Jump.state = 3;
						soundLevel = 2;
						midlet.musicOn = true;
						midlet.playSound(0);
						return;
					}
					if (Base_Jump.state == 3)
					{
						midlet.select(menuIndex);
					}
					else
					{
						if (Base_Jump.state == 5)
						{
							midlet.destroyApp(false);
							configHashTable = new Hashtable();
							configHashTable.put("appId", "YOUR_APP_ID");
							configHashTable.put("viewMandatory", "true");
							new VservManager(midlet, configHashTable).showAtEnd();
							return;
						}
						if (Base_Jump.state == 12)
						{
							Base_Jump.state = 4;
							loading = true;
							repaint();
							if (midlet.musicOn)
							{
								midlet.stopSound();
							}
							if (!examMode)
							{
								menuIndex = 0;
								interactive = true;
								subMenuState = 0;
								answerChoice = "yes";
								resetLeague();
								return;
							}
							if (examMode)
							{
								menuIndex = 0;	    				
								interactive = true;
								subMenuState = 0;
								answerChoice = "no";
								resetGame();
								return;
							}
						}
						else if (Base_Jump.state == 4)
						{	
							if (player.landed)
							{
								if (answerChoice == "yes")
								{
									roundEnding = true;
									lostRound = false;
								}
								else if (answerChoice == "no")
								{
									if (!roundEnding && !bonusRound && !resultShown)
									{
										midlet.submitLocalScore();
										Base_Jump.state = 11;
										loadHighScores();
										rankingSubmitted = true;
										if (midlet.musicOn)
										{
											midlet.stopSound();
											midlet.playSound(0);
										}
									}
									else if (interactive && resultShown && !gameStarted && !roundEnding && isNewKing)
									{
										System.out.println("Gone through this condition");
										midlet.submitLocalScore();
										Base_Jump.state = 11;
										loadHighScores();
										rankingSubmitted = true;
										if (midlet.musicOn)
										{
											midlet.stopSound();
											midlet.playSound(0);
										}
										return;
									}
								}
							}
							else if (!player.landed)
							{
								if (interactive)
								{
									if (phase == idlePhase)
									{
										if (!countdownGo && answerChoice == "no")
										{
											fastMode = true;
											relegationShown = true;
										}
										if (bonusRound)
										{
											// Spend round money to refill the power bar.
											if (player.power != 100 && roundScore != 0)
											{
												if (roundScore > 0 && player.power < 100)
												{
													if (roundScore != 25)
													{
														player.power += 16;
														roundScore -= 50;
													}
													if (roundScore == 0)
													{
														bonusRound = false;
														resultShown = true;
													}
													else if (roundScore == 25)
													{
														bonusRound = false;
														resultShown = true;
													}
													if (player.power >= 100)
													{
														player.power = 100;
														bonusRound = false;
														resultShown = true;
													}
												}
												return;
											}
											bonusRound = false;
											resultShown = true;
											return;
										}
										if (gameStarted && countdownStep > 6 && !fastMode)
										{
											if (answerChoice == "yes")
											{
												countdownStep = 10;
											}
											if (!landingPending)
											{
												landingPending = true;
											}
											phase = activePhase;
											return;
										}
										if (fastMode && opponents[0].showScore && opponents[1].showScore && opponents[2].showScore)
										{
											startRound();
											roundFinished = true;
											return;
										}
									}
									if (!player.falling && gameStarted && phase == activePhase)
									{
										player.jumping = true;
										player.boostReady = false;
									}
								}
								else if (!interactive)
								{
									handleFire();
								}
							}
						}
					}
				}
				repaint();
				break;
			}
			case -4:
			case KEY_NUM6:
			{
				if (Base_Jump.state == 4)
				{	
					if (answerChoice == "yes" && interactive)
					{
						if (instructionPage < 3)
						{
							instructionPage++;
						}
					}
					if (!interactive)
					{
						moveRight();
						return;
					}
					break;
				}
				if (Base_Jump.state != 4)
				{
					moveRight();
					return;
				}
				break;
			}
			case -3:
			case KEY_NUM4:
			{
				if (Base_Jump.state == 4)
				{	
					if (answerChoice == "yes" && interactive)
					{
						if (instructionPage > 0)
						{
							instructionPage--;
						}
					}
					if (!interactive)
					{
						moveLeft();
						return;
					}
					break;
				}
				if (Base_Jump.state != 4)
				{
					moveLeft();
					return;
				}
				break;
			}
			case -2:
			case KEY_NUM8:
			{
				if (Base_Jump.state == 10)
				{
					return;
				}
				if (Base_Jump.state == 4)
				{
					if (Base_Jump.state == 4)
					{
						if (interactive)
						{
							moveDown();
							return;
						}
						if (!interactive)
						{
							if (subMenuState == 4)
							{
								return;
							}
							if (subMenuState < 3)
							{
								subMenuState++;
								return;
							}
							subMenuState = 0;
							return;
						}
					}
					break;
				}
				moveDown();
				return;
			}
			case -1:
			case KEY_NUM2:
			{
				System.out.println("UP Key Preede");
				if (Base_Jump.state == 10)
				{
					return;
				}
				if (Base_Jump.state == 4)
				{
					if (interactive)
					{
						moveUp();
						return;
					}
					if (!interactive)
					{
						if (subMenuState == 4)
						{
							return;
						}
						if (subMenuState > 0)
						{
							subMenuState--;
							return;
						}
						subMenuState = 3;
						return;
					}
					break;
				}
				moveUp();
				return;
			}
			default:
				break;
		}
	}
    
	private void handleStoreKey(int keyCode)
	{
		if (keyCode == -6) 
		{
			String purchaseUrl = midlet.getAppProperty("buyURL") + storeGameNumber;
			try 
			{
				System.out.println("URL: " + purchaseUrl);
				openUrl(purchaseUrl);
			}
			catch (ConnectionNotFoundException cnfe)
			{
				cnfe.printStackTrace();
				return;
			}
		}
		else
		{
			if (keyCode == -7)
			{
				Base_Jump.state = 3;
				storeIndex = 0;
				repaint();
				return;
			}
			switch (getGameAction(keyCode) != 0 ? getGameAction(keyCode) : keyCode)
			{
				case LEFT:
				case KEY_NUM4:
					if (Base_Jump.state == 31) 
					{
						if (storeIndex == 0)
						{
							storeIndex = 5;
							return;
						}
						storeIndex--;					
						return;
					}
					break;
	
				case RIGHT:			
				case KEY_NUM6:
					if (Base_Jump.state == 31) 
					{	
						if (storeIndex == 5)
						{
							storeIndex = 0;
							return;
						}
						storeIndex++;					
					}	
					break;
					
				case FIRE:
				case KEY_NUM5:
				{
					String purchaseUrl = midlet.getAppProperty("buyURL") + storeGameNumber;
					try 
					{
						openUrl(purchaseUrl);
						return;
					}
					catch (ConnectionNotFoundException cnfe)
					{
						cnfe.printStackTrace();
						return;
					}
				}
				default:
					break;
			}
		}
	}
    
	//---------------------------------------------------------------------
	public final void keyReleased(int keyCode)
	{
	}

	private void resetGame()
	{
		interactive = true;
		playerOrder = new int[]{0, 1, 2, 3};
		wonRound = false;
		lostRound = false;
		examMode = false;
		bonusRound = false;
		resultShown = false;
		isNewKing = false;
		kingMode = false;
		totalScore = 0;
		pickRandomBallColors();
		active = true;
		countdownStep = 0;
		roundEnding = false;
		scrollY = -320;
		leagueRound = 0;
		lostRound = false;
		leagueNo = 0;
		roundScore = 0;
		phase = idlePhase;
		gameStarted = false;
		idleTicks = 0;
		timerRunning = false;
		player.boostReady = true;
		player.falling = false;
		player.jumping = false;
		player.posY = 36; 
		player.speed = 0;
		player.landed = false;
		player.missed = false;
		player.frame = 0;
		player.power = 100;
		player.score = 0;
		player.finished = true;
		player.scored = false;
		player.showIndicator = false;
		player.indicatorY = 0;
		player.rowIndex = playerOrder[3];
		
		finishCount = 0;
		
		opponentX = new int[]{16, 76, 106};
		opponentY = new int[]{36, 36, 36};
		rightOpponentJumped = false;
		middleOpponentJumped = false;
		leftOpponentJumped = false;
		
		for (int i = 0; i < opponentX.length; i++)
		{
			opponents[i].reset(opponentX[i], opponentY[i]);
			opponents[i].frame = 0;
			opponents[i].jumping = false;
			opponents[i].falling = false;
			opponents[i].showScore = false;
			opponents[i].showIndicator = false;
			opponents[i].scoreY = 0;
			opponents[i].score = 0;
			opponents[i].finished = true;
			opponents[i].rowIndex = playerOrder[i];
		}
			
		roundFinished = false;
		fastMode = false;
		bonusX = 0;
		extraCount = 0;
		loading = false;
	}
    
	private void resetLeague()
	{    	
		isNewKing = false;
		kingMode = false;		
		active = true;
		resultShown = false;
		bonusRound = false;	
		leagueRound = 1;
		countdownGo = false;		
		countdownStep = 0;
		roundEnding = false;
		scrollY = -320;
		instructionPage = 0;
		wonRound = false;
		lostRound = false;
		fastMode = false;
		roundScore = 0;		
		phase = idlePhase;		
		gameStarted = false;
		idleTicks = 0;
		timerRunning = false;
		player.boostReady = true;
		player.falling = false;
		player.jumping = false;
		player.posY = 36; 
		player.speed = 0;
		player.landed = false;
		player.missed = false;
		player.frame = 0;
		player.power = 100;
		player.score = 0;
		player.finished = true;
		player.scored = false;
		player.showIndicator = false;
		player.indicatorY = 0;
		finishCount = 0;
		loading = false;
	}
  
	//---------------------------------------------------------------------
	private void startRound()
	{
		player.bounceDecay = 6;
		if (!kingMode)
		{
			isNewKing = false;
			countdownGo = false;		
			player.boostReady = true;
			fastMode = false;
			countdownStep = 0;
			phase = idlePhase;
			landingPending = false;
			gameStarted = true;
			idleTicks = 0;
			timerRunning = false;
			if (relegationShown)
			{
				relegationShown = false;
			}		
			player.falling = false;
			player.jumping = false; 
			player.startX = 26;
			player.posY = 36;
			scrollY = 0;
			player.speed = 0;
			player.landed = false;
			player.missed = false;
			player.frame = 0;
		
			opponentX = new int[]{16, 76, 106};
			opponentY = new int[]{36, 36, 36};
			rightOpponentJumped = false;
			middleOpponentJumped = false;
			leftOpponentJumped = false;
		
			for (int i = 0; i < opponentX.length; i++)
			{
				opponents[i].reset(opponentX[i], opponentY[i]);
				opponents[i].frame = 0;
				opponents[i].jumping = false;
				opponents[i].falling = false;
				opponents[i].showScore = false;
				opponents[i].finished = false;
				opponents[i].showIndicator = false;
				opponents[i].scoreY = 0;
			}
			player.scored = false;
			player.finished = false;
			player.showIndicator = false;
			player.indicatorY = 0;
		
			finishCount = 0;
			countdownStep = 0;
			countdownDone = false;
		
			fastMode = false;
			bonusX = 0;
			extraCount = 0;
			return;
		}
		countdownGo = false;
		player.boostReady = true;
		fastMode = false;
		countdownStep = 0;
		phase = idlePhase;
		landingPending = false;
		gameStarted = true;
		idleTicks = 0;
		timerRunning = false;
		if (relegationShown)
		{
			relegationShown = false;
		}		
		player.falling = false;
		player.jumping = false; 
		player.startX = 26;
		player.posY = 36;
		scrollY = 0;
		player.speed = 0;
		player.landed = false;
		player.missed = false;
		player.frame = 0;
		
		// Only the middle opponent jumps against the king; the others are moved off screen.
		opponentX = new int[]{446, 76, 545};
		opponentY = new int[]{36, 36, 36};
		middleOpponentJumped = false;
		opponents[0].reset(opponentX[0], opponentY[0]);
		opponents[2].reset(opponentX[2], opponentY[2]);
		opponents[1].reset(opponentX[1], opponentY[1]);
		opponents[1].frame = 0;
		opponents[1].jumping = false;
		opponents[1].falling = false;
		opponents[1].showScore = false;
		opponents[1].finished = false;
		opponents[1].showIndicator = false;
		opponents[1].scoreY = 0;
		
		player.scored = false;
		player.finished = false;
		player.showIndicator = false;
		player.indicatorY = 0;
		
		finishCount = 0;
		countdownStep = 0;
		countdownDone = false;
		
		fastMode = false;
		bonusX = 0;
		extraCount = 0;
	}

	public final void addListItem(MultiTapTextField field)
	{
		if (listWidgets.size() == 0)
		{
			field.setBounds(4, listTop + menuItems.size() * listFont.getHeight() + 5, 100);
		}
		else
		{
			MultiTapTextField lastField = (MultiTapTextField) listWidgets.elementAt(listWidgets.size() - 1);
			field.setBounds(4, lastField.top + (listFont.getHeight() * 2), 100);
		}
		listWidgets.addElement(field);
		MultiTapTextField tapField = (MultiTapTextField) listWidgets.elementAt(0);
		tapField.setActive(true);
		hasWidgets = true;
	}

	private void handleCreatePlayerKey(int keyCode)
	{
		if (keyCode == -10)
		{
			return;
		}
		if (hasWidgets)
		{
			MultiTapTextField field = (MultiTapTextField) listWidgets.elementAt(focusIndex);
			if (keyCode != KEY_NUM0)
			{        
				field.handleKey(keyCode);
			}
			repaint();
		}
		if ((keyCode != KEY_NUM2) && (keyCode != KEY_NUM8))
		{
			if (Base_Jump.state == 8 && keyCode == KEY_NUM5)
			{
				return;
			}
			switch (keyCode)
			{
				case -7:
					if (Base_Jump.state == 8)
					{
						Base_Jump.state = 3;               
						midlet.display.setCurrent(midlet.gameCanvas);
						repaint();
					}
					midlet.gameCanvas.playerName = midlet.nameField.text;
					midlet.gameCanvas.playerName = midlet.gameCanvas.playerName.trim();
					break;
				case -6:
				case -5:
					if (Base_Jump.state == 8)
					{
						Base_Jump.state = 12;
						midlet.display.setCurrent(midlet.gameCanvas);
					}
					break;
				case -2:
					if (Base_Jump.state == 8)
					{    				
						if (playerType == 3)
						{
							playerType = 0;
						}
						else
						{
							playerType++;
						}
						midlet.gameCanvas.leftArrowAnimating = false;
						midlet.gameCanvas.rightArrowAnimating = true;
					}
					else
					{                
						if (currentTitle != "Instructions")
						{
							scrollEnabled = false;
						}
	            
						if (scrollOffset + pageSize + pageSize < menuItems.size())
						{
							// If not at the end and an entire increment will fit onto the screen then shift everything by this much.
							scrollOffset += pageSize;
							for (int loop = 0; loop < listWidgets.size(); loop++)
							{
								MultiTapTextField field = (MultiTapTextField) listWidgets.elementAt(loop);
								field.top -= pageSize * listFont.getHeight();
								field.shiftBy(-pageSize * listFont.getHeight());
							}
						}
						else if (scrollOffset + pageSize + 1 < menuItems.size())
						{
							// Close to the bottom, so just scroll for the final increment.
							scrollOffset += pageSize;
							for (int loop = 0; loop < listWidgets.size(); loop++)
							{
								MultiTapTextField field = (MultiTapTextField) listWidgets.elementAt(loop);
								field.top -= pageSize * listFont.getHeight();
								field.shiftBy(-pageSize * listFont.getHeight());
							}
						}
						else if (hasWidgets)
						{
							// At the bottom, move to next field if available.
							MultiTapTextField tempField = (MultiTapTextField) listWidgets.elementAt(focusIndex);
							if (tempField.top + 2 * listFont.getHeight() > screenH)
							{
								// Need to scroll first.
								int forceScrollAmount = (tempField.top + 2 * listFont.getHeight() - screenH) / listFont.getHeight() + 1;
								scrollOffset += forceScrollAmount;
								for (int loop = 0; loop < listWidgets.size(); loop++)
								{
									MultiTapTextField field = (MultiTapTextField) listWidgets.elementAt(loop);
									field.top -= forceScrollAmount * listFont.getHeight();
									field.shiftBy(-forceScrollAmount * listFont.getHeight());
									if (focusIndex == loop)
									{
										field.setActive(true);
									}
									else
									{
										field.setActive(false);
									}
								}
							}
							else
							{
								// Not at the end yet, so can just move to the next.
								tempField.setActive(false);
								focusIndex++;
								if (focusIndex < listWidgets.size())
								{
									MultiTapTextField nextField = (MultiTapTextField) listWidgets.elementAt(focusIndex);
									if (nextField.top + 2 * listFont.getHeight() > screenH)
									{
										// Need to scroll first.
										int forceScrollAmount = (nextField.top + 2 * listFont.getHeight() - screenH) / listFont.getHeight() + 1;
										scrollOffset += forceScrollAmount;
										for (int loop = 0; loop < listWidgets.size(); loop++)
										{
											MultiTapTextField field = (MultiTapTextField) listWidgets.elementAt(loop);
											field.top -= forceScrollAmount * listFont.getHeight();
											field.shiftBy(-forceScrollAmount * listFont.getHeight());
											if (focusIndex == loop)
											{
												field.setActive(true);
											}
											else
											{
												field.setActive(false);
											}
										}
									}
									else
									{
										nextField.setActive(true);
									}
								}
								else
								{
									// Move back, we are at the end.
									focusIndex--;
									tempField.setActive(true);
								}
							}
						}
					}
					repaint();
					return;
				case -1:    
					if (Base_Jump.state == 8)
					{
						if (playerType == 0)
						{
							playerType = 3;
						}
						else
						{
							playerType--;
						}
						midlet.gameCanvas.leftArrowAnimating = true;
						midlet.gameCanvas.rightArrowAnimating = false;
						repaint();
					}
					else
					{                
						if (currentTitle != "Instructions")
						{
							scrollEnabled = true;
						}
						scrollAtTop = false;
						if (scrollOffset > 0) 
						{
							if (scrollOffset > menuItems.size() - 1)
							{
								if (hasWidgets)
								{
									MultiTapTextField field = (MultiTapTextField) listWidgets.elementAt(focusIndex);
									field.setActive(false);
									focusIndex--;
									if (focusIndex >= 0)
									{
										MultiTapTextField nextField = (MultiTapTextField) listWidgets.elementAt(focusIndex);
										if (nextField.top - listFont.getHeight() < listTop)
										{
											// Need to scroll up first.
											int forceScrollAmount = (listTop - (nextField.top - listFont.getHeight())) / listFont.getHeight() + 1;
											scrollOffset -= forceScrollAmount;
											for (int loop = 0; loop < listWidgets.size(); loop++)
											{
												MultiTapTextField field2 = (MultiTapTextField) listWidgets.elementAt(loop);
												field2.top += forceScrollAmount * listFont.getHeight();
												field2.shiftBy(forceScrollAmount * listFont.getHeight());
												if (focusIndex == loop)
												{
													field2.setActive(true);
												}
												else
												{
													field2.setActive(false);
												}
											}
										}
										else
										{
											nextField.setActive(true);
										}
									}
									else
									{
										// Move back one item, we are at the top.
										focusIndex++;
										field.setActive(true);
										scrollOffset -= 1;
										for (int loop = 0; loop < listWidgets.size(); loop++)
										{
											MultiTapTextField field3 = (MultiTapTextField) listWidgets.elementAt(loop);
											field3.top += listFont.getHeight();
											field3.shiftBy(listFont.getHeight());
										}                                
									}
								}
							}
							else
							{
								int offset;
								if ((scrollOffset - pageSize) > 0)
								{
									scrollOffset -= pageSize;
									offset = pageSize;
								}
								else
								{
									offset = scrollOffset;
									scrollOffset = 0;
								}                    
								for (int loop = 0; loop < listWidgets.size(); loop++)
								{
									MultiTapTextField field1 = (MultiTapTextField) listWidgets.elementAt(loop);
									field1.top += offset * listFont.getHeight();
									field1.shiftBy(offset * listFont.getHeight());
								}
							}
						}
						else if (hasWidgets)
						{
							MultiTapTextField field = (MultiTapTextField) listWidgets.elementAt(focusIndex);
							field.setActive(false);
							if (focusIndex > 0)
							{
								focusIndex--;
							}
							field = (MultiTapTextField) listWidgets.elementAt(focusIndex);
							field.setActive(true);
						}
					}
					repaint();
					return;
				default:
					break;
			}
			repaint();
		}
	}

	public final int getHeight()
	{
		return 320;
	}

	private void moveUp()
	{    	
		System.out.println(" num key two presed");
		if (Base_Jump.state == 14)
		{
			if (menuIndex == 7)
			{
				menuIndex = 8;
				return;
			}
			if (menuIndex == 8)
			{
				menuIndex = 7;
				return;
			}
		}
		else
		{
			if (Base_Jump.state == 8)
			{
				if (playerType == 0)
				{
					playerType = 3;
				}
				else
				{
					playerType--;
				}
				leftArrowAnimating = true;
				rightArrowAnimating = false;
				return;
			}
			if (Base_Jump.state == 3)
			{
				System.out.println(" screen yty menu");
				if (menuIndex > 0 && (menuIndex != 7 || menuIndex != 8))
				{
					menuIndex--;
					return;
				} 
				menuIndex = 6;
				return;
			}
			if (Base_Jump.state == 11)
			{
				if (highScorePage > 1)
				{
					highScorePage--;
					return;
				}
				if (highScorePage == 1)
				{
					if (midlet.scoreStore.entryCount > 20)
					{
						highScorePage++;
						return;
					}
				}
				else if (highScorePage == 0 && midlet.scoreStore.entryCount > 10)
				{
					highScorePage++;
					return;
				}
			}
			else if (Base_Jump.state == 15 && scorePage > 0)
			{
				scorePage--;
			}
		}
	}

	private void moveLeft()
	{	
		if (Base_Jump.state == 15)
		{
			scoreType--;
			if (scoreType < 0)
			{
				scoreType = 2;
				return;
			}
		}
		else
		{
			if (Base_Jump.state == 3)
			{
				if (menuIndex == 2)
				{
					if (soundLevel > 1)
					{
						midlet.musicOn = true;
						soundLevel--;
						if (midlet.musicOn)
						{
							midlet.playSound(0);
							return;
						}
					}
					else if (soundLevel == 1)
					{
						midlet.musicOn = false;
						soundLevel--;
						midlet.stopSound();
					}
				}
				return;
			}
			if (Base_Jump.state == 4 && !interactive && subMenuState == 2)
			{
				if (soundLevel > 1)
				{
					midlet.musicOn = true;
					soundLevel--;
					if (midlet.musicOn)
					{
						midlet.playSound(0);
						return;
					}
				}
				else if (soundLevel == 1)
				{
					midlet.musicOn = false;
					soundLevel--;
					midlet.stopSound();
				}
			}
		}
	}

	private void moveRight()
	{
		if (Base_Jump.state == 15)
		{
			scoreType++;
			if (scoreType > 2)
			{
				scoreType = 0;
				return;
			}
		}
		else
		{
			if (Base_Jump.state == 3)
			{
				if (menuIndex == 2 && soundLevel < 3)
				{
					midlet.musicOn = true;
					soundLevel++;
					if (midlet.musicOn)
					{
						midlet.playSound(0);
					}
				}
				return;
			}
			if (Base_Jump.state == 4 && !interactive && subMenuState == 2 && soundLevel < 3)
			{
				midlet.musicOn = true;
				soundLevel++;
				if (midlet.musicOn)
				{
					midlet.playSound(0);
				}
			}
		}
	}

	private void moveDown()
	{
		if (Base_Jump.state == 14)
		{
			if (menuIndex == 7)
			{
				menuIndex = 8;
				return;
			}
			if (menuIndex == 8)
			{
				menuIndex = 7;
				return;
			}
		}
		else
		{
			if (Base_Jump.state == 8)
			{
				if (playerType == 3)
				{
					playerType = 0;
				}
				else
				{
					playerType++;
				}
				leftArrowAnimating = false;
				rightArrowAnimating = true;
				return;
			}
			if (Base_Jump.state == 3)
			{
				if (menuIndex < 6 && (menuIndex != 7 || menuIndex != 8))
				{	
					menuIndex++;
					return;
				}
				menuIndex = 0;
				return;
			}
			if (Base_Jump.state == 11)
			{
				// Pages 1, 2 and 3 hold entries 1-10, 11-20 and 21-25.
				if (midlet.scoreStore.entryCount <= 10 && highScorePage == 1)
				{
					return;
				}
				if (midlet.scoreStore.entryCount <= 20 && highScorePage == 2)
				{
					return;
				}
				if (highScorePage != 3 && highScorePage != 0)
				{
					highScorePage++;
					return;
				}
				return;
			}
			if (Base_Jump.state == 15)
			{
				if (scorePage == 0)
				{
					pageCount = currentScores.size() / 16;
					if (currentScores.size() % 16 > 0)
					{
						pageCount++;
					}
				}
				if (scorePage < pageCount - 1 && scorePage < 1)
				{
					scorePage++;
				}
			}
		}
	}

	// Handles selection in the in-game menu.
	private void handleFire()
	{
		switch (subMenuState)
		{
			case 0:
			{
				interactive = true;
				subMenuState = 0;
				return;
			}
			case 1:
			{
				Base_Jump.state = 10;					
				midlet.helpFromGame = true;
				helpScroll = 0;
				return;
			}
			case 2:
			{
				return;
			}
			case 3:
			{
				subMenuState = 4;
				return;
			}
			case 4:
			{
				Base_Jump.state = 3;
				subMenuState = 0;
				interactive = true;
				if (midlet.musicOn)
				{
					midlet.stopSound();
					midlet.playSound(0);
				}
				return;
			}
			default:
				return;
		}
	}
    
	private boolean drawImageClipped(Graphics g, int x, int y, Image img, int clipOriginX, int clipOriginY, int clipWidth, int clipHeight)
	{
		boolean result = true; 

		try
		{
			g.setClip(x, y, clipWidth, clipHeight);
			g.drawImage(img, x - clipOriginX, y - clipOriginY, 0);
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		catch (Exception e)
		{
			result = false;
		}

		return result;
	}
}
