import java.util.Vector;

/**
 * The game's link between Base_Jump and the score service. connect() sets up ServerConnection for
 * the user; the other calls fill the canvas's daily, weekly and monthly tables and show them
 * (state 15), or show "Unable to connect" (state 21) when the service fails.
 */
public final class Overlay
{
	public Base_Jump midlet;
	public String game;
	public String nickName;

	public Overlay(Base_Jump midlet)
	{
		this.midlet = midlet;
	}

	/**
	 * Flag 0 means there is no stored profile: the new user id is kept as the profile, so that the
	 * next run connects with it and flag 1.
	 */
	public boolean connect(String userId, String game, String nickName, int flag)
	{
		ServerConnection connection = ServerConnection.getInstance();
		connection.userId = userId;
		connection.url = midlet.getAppProperty("scoreURL");
		this.game = game;
		this.nickName = nickName;
		if (flag == 0)
		{
			midlet.scoreStore.setProfile(userId, null, null, 1);
			try
			{
				midlet.scoreStore.save();
			}
			catch (Exception e)
			{
				System.out.println("Profile not saved " + e);
			}
		}
		return true;
	}

	public void fetchScores()
	{
		if (fetchTables())
		{
			showTables(true);
		}
	}

	/**
	 * Sends the total score under the nickname, then shows the tables with the player's rank in
	 * the daily table marked.
	 */
	public void submitScore(String userId)
	{
		JumpGameCanvas canvas = midlet.gameCanvas;
		if (!ScoreEntry.submitScore(0, this, game, true, canvas.totalScore, nickName, new int[] {canvas.totalScore}))
		{
			connectionFailed();
			return;
		}
		if (!fetchTables())
		{
			return;
		}
		canvas.highlightRank = -1;
		for (int i = 0; i < canvas.dailyScores.size(); i++)
		{
			ScoreEntry entry = (ScoreEntry) canvas.dailyScores.elementAt(i);
			if (userId.equals(entry.data) && entry.getScore(0) == canvas.totalScore)
			{
				canvas.highlightRank = entry.rank;
				break;
			}
		}
		showTables(false);
	}

	public void connectionFailed()
	{
		Base_Jump.state = 21;
		midlet.gameCanvas.repaint();
	}

	private boolean fetchTables()
	{
		JumpGameCanvas canvas = midlet.gameCanvas;
		// The first failure ends the fetch: a service that did not answer is not asked twice more.
		if ((canvas.dailyScores = fetch("daily")) == null || (canvas.weeklyScores = fetch("weekly")) == null
				|| (canvas.monthlyScores = fetch("monthly")) == null)
		{
			connectionFailed();
			return false;
		}
		return true;
	}

	private Vector fetch(String period)
	{
		return ScoreEntry.fetchEntries(0, this, game, true, period, 1, 20);
	}

	private void showTables(boolean rankingSubmitted)
	{
		JumpGameCanvas canvas = midlet.gameCanvas;
		canvas.rankingSubmitted = rankingSubmitted;
		canvas.scoreType = 0;
		canvas.scorePage = 0;
		Base_Jump.state = 15;
		canvas.repaint();
	}
}
