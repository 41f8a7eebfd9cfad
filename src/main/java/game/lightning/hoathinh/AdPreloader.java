/*
 * Keeps one picked question ready and passes ad checks and ad display to the screen's listener.
 * With no listener set, the ad calls do nothing and checkReady answers false. preload picks and
 * logs a question and clears the loading flag that markLoading sets.
 */
package game.lightning.hoathinh;

public class AdPreloader {
	boolean checked;
	Question loadedData;
	Question shownData;
	GameScreen screen;
	private boolean loading;

	public AdPreloader(GameScreen screen) {
		this.screen = screen;
	}

	public void preload() {
		System.out.println("========= preload");
		loadedData = screen.assets.pickQuestion();
		if (screen.listener != null) {
			screen.listener.logEvent(loadedData.text, loadedData.optionB, loadedData.optionC, loadedData.optionD,
					String.valueOf(loadedData.correctAnswer));
			checked = false;
		}
		loading = false;
	}

	public void markLoading() {
		loading = true;
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Repeated calls return the same question until preload runs again.
	 */
	public Question takeData() {
		shownData = loadedData;
		return shownData;
	}

	public boolean checkReady() {
		checked = true;
		return screen.listener != null ? screen.listener.isAdReady() : false;
	}

	public void showAd() {
		if (screen.listener != null) {
			screen.listener.showInterstitial();
		}
	}
}
