/*
 * Static about screen with a headline, a long stretched description and an empty stretched item
 * that takes up the remaining space. The byte constructor runs buildMenu, which gives this screen
 * type the header only, without section commands.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

public final class AboutScreen extends BaseScreen {
	public AboutScreen(IbiboMidlet midlet, BaseScreen parent) {
		// Back is added only when parent is non-null; Exit is always added.
		super(midlet, parent, (byte) 0);
		setLayout(new Layout(2));
		StyledLabel label=new StyledLabel(FontRegistry.getHeadlineFont());
		label.setText("Zentro Games for Java Mobile");
		add(label);
		String str = "The Zentro group operates a portfolio of six internet businesses : TripZen.example (Travel), Zentro Games, SurfLite (Mobile Browser), MarketHub.example (Shopping Marketplace), PaySwift.example (Payments) and Auto Classifieds (CarYard.example). All these businesses put together, makes us one of the leading B2C transactions platforms in India.The Zentro group was founded in 2007. The games platform is India's leading social and casual gaming destination. The travel platform TripZen.example is the fastest growing site in its category and has trounced hundreds of travel portals in the country in a short span. The group is building out MarketHub.example (online shopping) into India's biggest marketplace with the largest catalogue. PaySwift India's focus is to provide a secure and fast payment solution to e-commerce merchants. CarYard (auto classifieds) is being developed to become the preferred choice for users to buy and sell used cars, as well as research for new cars. Business Week named the Zentro group in 2009 among the world's top 50 technology start-ups.";
		StyledLabel labelDesc = new StyledLabel(FontRegistry.getCommentFont());
		labelDesc.setText(str);
		labelDesc.setStretch(true);
		add(labelDesc);
	
		Item spare=new TextItem();
		add(spare);
		spare.setStretch(true);
	}

	/**
	 * No section is current here, and buildMenu and createHeader skip their section parts for this
	 * screen type anyway.
	 */
	protected final MenuSection currentSection() {
		return null;
	}
}
